/*
 * Builder contract for the subscriptions repository, adding a chainable server step before
 * building.
 */
package com.dormetro.nexopskmm.api.repos.reposubscriptions

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions

interface IBuilderSubscriptions : Builder<IRepositorySubscriptions> {
    fun addServer(): IBuilderSubscriptions
}

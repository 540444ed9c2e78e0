/*
 * Builder contract for the messages repository; addServer returns the builder for chaining.
 */
package com.dormetro.nexopskmm.api.repos.repomessages

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMessages

interface IBuilderRepoMessages : Builder<IRepositoryMessages> {
    fun addServer(): IBuilderRepoMessages
}

/*
 * Builder contract for the clients repository, with a fluent step that attaches its server.
 */
package com.dormetro.nexopskmm.api.repos.repoclients

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryClients

interface IBuilderRepoClients : Builder<IRepositoryClients> {
    fun addServer(): IBuilderRepoClients
}

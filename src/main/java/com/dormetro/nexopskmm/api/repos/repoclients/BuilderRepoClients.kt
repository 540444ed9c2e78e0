/*
 * Assembles the clients repository. addServer must run before build; otherwise checkNotNull throws
 * IllegalStateException.
 */
package com.dormetro.nexopskmm.api.repos.repoclients

import com.dormetro.nexopskmm.api.servers.serverclients.IServerClients
import com.dormetro.nexopskmm.api.servers.serverclients.ServerClients
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryClients

class BuilderRepoClients : IBuilderRepoClients {

    /**
     * Stays null until addServer runs. Each build call wraps this same server in a new
     * RepoClients.
     */
    private var server: IServerClients? = null

    override fun addServer(): IBuilderRepoClients {
        server = ServerClients.build()
        return this
    }

    override fun build(): IRepositoryClients {
        val localServer = checkNotNull(server) {
            "clients server must be configured before build()"
        }

        return RepoClients(localServer)
    }

}

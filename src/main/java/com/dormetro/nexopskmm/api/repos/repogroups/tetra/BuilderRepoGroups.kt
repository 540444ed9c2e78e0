/*
 * Builds an IRepositoryGroups backed by a groups server: addServer stores a server from
 * ServerGroups.build(), and build() wraps that server in a RepoGroups.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.tetra

import com.dormetro.nexopskmm.api.servers.groups.IServerGroups
import com.dormetro.nexopskmm.api.servers.groups.ServerGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class BuilderRepoGroups : IBuilderRepoGroups {

    private var server: IServerGroups? = null

    override fun addServer(): IBuilderRepoGroups = apply {
        this.server = ServerGroups.build()
    }

    override fun build(): IRepositoryGroups {
        // Calling build() before addServer() fails here through checkNotNull. Calling addServer
        // again replaces the stored server.
        val server = checkNotNull(server) { "Groups server must be configured before build()" }
        return RepoGroups(server)
    }
}

/*
 * Assembles a chats repository in two steps: addServer() stores a server from ServerChats.build(),
 * and build() wraps that server in RepoChats. Calling build() before addServer() makes
 * checkNotNull throw IllegalStateException.
 */
package com.dormetro.nexopskmm.api.repos.repochats

import com.dormetro.nexopskmm.api.servers.serverchats.IServerChats
import com.dormetro.nexopskmm.api.servers.serverchats.ServerChats
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryChats

class BuilderRepoChats : IBuilderRepoChats {

    private var server: IServerChats? = null

    override fun addServer(): IBuilderRepoChats {
        server = ServerChats.build()
        return this
    }

    override fun build(): IRepositoryChats {
        val preparedServer = checkNotNull(server) { "Chats server must be configured before build()" }
        return RepoChats(preparedServer)
    }
}

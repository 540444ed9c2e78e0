/*
 * Builds a messages repository: addServer stores a messages server, and build wraps it in
 * RepoMessages, throwing IllegalStateException if addServer was not called first.
 */
package com.dormetro.nexopskmm.api.repos.repomessages

import com.dormetro.nexopskmm.api.servers.servermessages.IServerMessages
import com.dormetro.nexopskmm.api.servers.servermessages.ServerMessages
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMessages

class BuilderRepoMessages(
    private val repoAuth: IRepositoryAuth? = null,
) : IBuilderRepoMessages {

    /**
     * Null until addServer runs; build reads it once and hands it to RepoMessages as
     * serverMessages.
     */
    private var server: IServerMessages? = null

    override fun addServer(): IBuilderRepoMessages = apply {
        server = ServerMessages.build()
    }

    override fun build(): IRepositoryMessages {
        return RepoMessages(
            serverMessages = server ?: throw IllegalStateException("Messages server must be configured before build()"),
        )
    }
}

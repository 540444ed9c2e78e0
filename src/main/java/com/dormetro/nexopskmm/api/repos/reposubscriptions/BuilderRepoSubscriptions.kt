/*
 * Builds the subscriptions repository in two steps: addServer() creates and stores a server, then
 * build() wraps that stored server in a RepoSubscriptions.
 */
package com.dormetro.nexopskmm.api.repos.reposubscriptions

import com.dormetro.nexopskmm.api.servers.serversubscriptions.IServerSubscriptions
import com.dormetro.nexopskmm.api.servers.serversubscriptions.ServerSubscriptions
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions

internal class BuilderRepoSubscriptions : IBuilderSubscriptions {

    private var server: IServerSubscriptions? = null

    override fun addServer(): IBuilderSubscriptions {
        server = ServerSubscriptions.build()
        return this
    }

    override fun build(): IRepositorySubscriptions {
        // Calling build() before addServer() throws IllegalStateException with this message.
        val currentServer = checkNotNull(server) {
            "subscription server must be configured before build()"
        }
        return RepoSubscriptions(currentServer)
    }
}

/*
 * Builds the live-health repository in two steps: addServer() creates a server through
 * ServerHealthLive.build() and keeps it, then build() wraps that server in RepoHealthLive.
 */
package com.dormetro.nexopskmm.api.repos.repohealthlive

import com.dormetro.nexopskmm.api.servers.serverhealthlive.IServerHealthLive
import com.dormetro.nexopskmm.api.servers.serverhealthlive.ServerHealthLive
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive

class BuilderRepoHealthLive : IBuilderRepoHealthLive {

    private var server: IServerHealthLive? = null

    override fun addServer(): IBuilderRepoHealthLive = apply {
        server = ServerHealthLive.build()
    }

    override fun build(): IRepositoryHealthLive {
        // Throws IllegalStateException when addServer() was not called before build().
        val s = checkNotNull(server) { "health server must be configured before build()" }
        return RepoHealthLive(server = s)
    }
}

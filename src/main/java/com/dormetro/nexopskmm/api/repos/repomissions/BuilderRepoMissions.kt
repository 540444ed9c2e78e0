/*
 * Builds the missions repository in two steps: addServer creates the missions server, then build
 * wraps that server in RepoMissions.
 */
package com.dormetro.nexopskmm.api.repos.repomissions

import com.dormetro.nexopskmm.api.servers.servermissions.IServerMissions
import com.dormetro.nexopskmm.api.servers.servermissions.ServerMissions
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMissions

class BuilderRepoMissions(
    private val repoAuth: IRepositoryAuth? = null
) : IBuilderRepoMissions {
    /**
     * Stays null until addServer runs, and repeated calls replace it.
     */
    private var server: IServerMissions? = null

    override fun addServer(): IBuilderRepoMissions {
        server = ServerMissions.build()
        return this
    }

    override fun build(): IRepositoryMissions {
        // Calling build before addServer throws IllegalStateException with this message.
        val resolvedServer = checkNotNull(server) { "Missions server must be configured before build()" }
        return RepoMissions(serverMissions = resolvedServer)
    }
}

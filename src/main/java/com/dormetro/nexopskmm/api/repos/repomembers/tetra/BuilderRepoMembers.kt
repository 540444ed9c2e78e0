/*
 * Builds a members repository: addServer stores a server, and build wraps it in RepoMembers,
 * throwing IllegalStateException when addServer was never called.
 */
package com.dormetro.nexopskmm.api.repos.repomembers.tetra

import com.dormetro.nexopskmm.api.servers.servermembers.IServerMembers
import com.dormetro.nexopskmm.api.servers.servermembers.ServerMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class BuilderRepoMembers: IBuilderRepoMembers {

    private var server: IServerMembers? = null

    /**
     * Repeat calls overwrite the stored server with another ServerMembers.build() result.
     */
    override fun addServer(): IBuilderRepoMembers = apply {
        server = ServerMembers.build()
    }

    override fun build(): IRepositoryMembers {
        return RepoMembers(server ?: throw IllegalStateException("members server must be configured before build()"))
    }
}

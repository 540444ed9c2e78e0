/*
 * Builds an Argos repository in two steps: addServer stores a server from ServerArgos.build(),
 * then build wraps that server in RepoArgos.
 */
package com.dormetro.nexopskmm.api.repos.repoargos

import com.dormetro.nexopskmm.api.servers.serverargos.IServerArgos
import com.dormetro.nexopskmm.api.servers.serverargos.ServerArgos
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos

class BuilderRepoArgos(): IBuilderRepoArgos {

    private var server: IServerArgos? = null

    override fun addServer(): IBuilderRepoArgos {
        server = ServerArgos.build()
        return this
    }

    override fun build(): IRepositoryArgos {
        // Calling build() before addServer() fails with IllegalStateException.
        checkNotNull(server) { "Argos server must be configured before build()" }
        return RepoArgos(server!!)
    }
}

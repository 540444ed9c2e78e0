package com.dormetro.nexopskmm.api.repos.reposignedurl.tetra

import com.dormetro.nexopskmm.api.servers.serversignedurl.IServerSignedURL
import com.dormetro.nexopskmm.api.servers.serversignedurl.tetra.ServerSignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL

/**
 * (tetra) de la capa de repositorio para signed url.
 *
 * Encadena la construcción de repositorio
 * y retorna la version expuesta por dominio.
 */
class BuilderRepoSignedURL : IBuilderRepoSignedURL {

    /**
     * Endpoint server encargado de consultar signed url.
     */
    private var server: IServerSignedURL? = null

    /**
     * Each call builds a fresh server and replaces any previous one.
     */
    override fun addServer(): IBuilderRepoSignedURL = apply {
        server = ServerSignedURL.build()
    }

    /**
     * Throws IllegalStateException when addServer() was not called first.
     */
    override fun build(): IRepositorySignedURL =
        RepoSignedURL(
            server ?: error(
                "singUrl server must be configured before build()"
            )
        )
}

package com.dormetro.nexopskmm.api.repos.reposignedurl.tetra

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL

/**
 * Interfaz de la capa de repositorio para signed url.
 *
 * Encadena la construcción de repositorio
 * y retorna la version expuesta por dominio.
 */
interface IBuilderRepoSignedURL :
    Builder<IRepositorySignedURL> {

    /**
     * Configuran el endpoint server encargado de consultar signed url.
     */
    fun addServer(): IBuilderRepoSignedURL
}

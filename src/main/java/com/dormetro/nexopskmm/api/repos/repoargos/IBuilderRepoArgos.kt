package com.dormetro.nexopskmm.api.repos.repoargos

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos

/**
 * Call addServer() before build(), or build() throws.
 */
interface IBuilderRepoArgos: Builder<IRepositoryArgos> {
    /**
     * Adds Argos server to builder
     *
     * @return IBuilderRepoArgos
     */
    fun addServer(): IBuilderRepoArgos
}

/*
 * Chainable setup steps for building an IRepositoryAppConfig; each returns the builder so the
 * calls can be strung together before build.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.tetra

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

interface IBuilderRepoAppConfig: Builder<IRepositoryAppConfig> {
    fun addServer(): IBuilderRepoAppConfig
    fun addCache(): IBuilderRepoAppConfig
}

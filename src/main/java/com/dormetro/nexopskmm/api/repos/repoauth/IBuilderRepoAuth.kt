/*
 * Fluent steps for configuring an auth repository builder; each returns the builder so calls
 * chain.
 */
package com.dormetro.nexopskmm.api.repos.repoauth

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth

interface IBuilderRepoAuth : Builder<IRepositoryAuth> {
    fun addCache(): IBuilderRepoAuth
    fun addServer(): IBuilderRepoAuth
}

/*
 * Assembles the auth repository step by step. addCache installs a mutex-backed local cache,
 * addServer selects ServerAuth as the server builder, and build wires both into RepoAuth.
 */
package com.dormetro.nexopskmm.api.repos.repoauth

import com.dormetro.nexopskmm.api.servers.serverauth.IServerAuth
import com.dormetro.nexopskmm.api.servers.serverauth.ServerAuth
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.cache.ISourceLocalCache
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth

internal class BuilderRepoAuth : IBuilderRepoAuth {

    private var cache: ISourceLocalCache? = null
    private var server: Builder<IServerAuth>? = null

    override fun addCache(): IBuilderRepoAuth = apply {
        cache = SourceMutexLocalCache.build()
    }

    override fun addServer(): IBuilderRepoAuth = apply {
        server = ServerAuth
    }

    /**
     * Throws IllegalStateException unless addCache ran first; skipping addServer still builds, but
     * assignRole then fails.
     */
    override fun build(): IRepositoryAuth = RepoAuth(
        cache = checkNotNull(cache) { "Cache must be configured before build()" },
        serverBuilder = server
    )
}

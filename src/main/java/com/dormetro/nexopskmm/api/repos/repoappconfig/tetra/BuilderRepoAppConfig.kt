/*
 * Collects a server and a cache through chainable add calls, then build hands both to a new
 * RepoAppConfig. The add calls may come in any order, and calling one again replaces the instance
 * it stored before.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.tetra

import com.dormetro.nexopskmm.api.servers.serverappconfig.IServerAppConfig
import com.dormetro.nexopskmm.api.servers.serverappconfig.tetra.ServerAppConfig
import com.dormetro.nexopskmm.api.shared.cache.ISourceLocalCache
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

class BuilderRepoAppConfig : IBuilderRepoAppConfig {
    /**
     * Both fields stay null until their add call runs, and build checks for exactly that.
     */
    private var server: IServerAppConfig? = null
    private var cache: ISourceLocalCache? = null

    override fun addServer(): IBuilderRepoAppConfig {
        server = ServerAppConfig.build()
        return this
    }

    override fun addCache(): IBuilderRepoAppConfig {
        cache = SourceMutexLocalCache.build()
        return this
    }

    override fun build(): IRepositoryAppConfig {
        // Skipping either add call makes build throw IllegalStateException with the matching
        // message.
        val mServer = checkNotNull(server) { "App config server must be configured before build()" }
        val mCache = checkNotNull(cache) { "Cache must be configured before build()" }

        return RepoAppConfig(
            serverAppConfig = mServer,
            cache = mCache
        )
    }
}

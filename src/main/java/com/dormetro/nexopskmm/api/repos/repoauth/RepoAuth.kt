/*
 * Keeps auth credentials in a local cache under one fixed key and sends role assignments through
 * an optional server builder. Cache calls are wrapped in runCatching, so a failed write does
 * nothing and a failed read yields null.
 */
package com.dormetro.nexopskmm.api.repos.repoauth

import com.dormetro.nexopskmm.api.repos.repoauth.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.servers.serverauth.IServerAuth
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.cache.ISourceLocalCache
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityAuth
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth

internal class RepoAuth(
    private val cache: ISourceLocalCache,
    private val serverBuilder: (Builder<IServerAuth>)? = null
) : IRepositoryAuth {

    private val cacheKey = "authToken"

    override suspend fun addCredentials(credentials: EntityAuthCredentials) {
        runCatching {
            // The cache entry's lifetime is the credentials' own expiresIn.
            cache.put(cacheKey, credentials, credentials.expiresIn)
        }
    }

    override suspend fun getCredentials(): EntityAuthCredentials? {
        return runCatching {
            cache.get(cacheKey) as EntityAuthCredentials?
        }.getOrNull()
    }

    override suspend fun getToken(): String {
        // Missing credentials give an empty string rather than null.
        return getCredentials()?.accessToken ?: ""
    }

    override suspend fun assignRole(request: EntityAuth.AssignRole.Request) {
        // Throws IllegalStateException when no server builder was given; otherwise builds a server
        // client per call and lets requireSuccess check the response.
        checkNotNull(serverBuilder) { "Auth server must be configured before assignRole()" }
            .build()
            .assignRole(request.transformToDTO())
            .requireSuccess()
    }


    // region Local

    suspend fun clearCredentials() {
        // Errors are swallowed, as with the other cache calls.
        runCatching { cache.clear(cacheKey) }
    }

    // endregion
}

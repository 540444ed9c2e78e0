/*
 * Stores auth credentials through the repository only when they carry a token.
 */
package com.dormetro.nexopskmm.domain.usecases.auth

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth

class UseCaseAddAuthCredentials(
    private val repoAuth: IRepositoryAuth
) : IUseCaseAddAuthCredentials {

    override suspend fun invoke(credentials: EntityAuthCredentials) {
        // An empty or whitespace-only access token is dropped silently, so the repository never
        // receives such credentials from this use case.
        if (credentials.accessToken.isBlank()) return
        repoAuth.addCredentials(credentials)
    }
}

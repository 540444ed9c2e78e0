/*
 * Builds bearer authorization headers from the token held by the auth repository.
 */
package com.dormetro.nexopskmm.api.shared

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth

class InterceptorHeader(private val authRepository: IRepositoryAuth) : IInterceptorHeader {
    override suspend fun getAuthHeaders(): List<Pair<String, String>> {
        val token = authRepository.getToken()
        // An empty token yields no headers at all, not even Accept.
        if (token.isEmpty()) return emptyList()
        return listOf(
            "Authorization" to "Bearer $token",
            "Accept" to "application/json"
        )
    }
}

/*
 * Suspending contract for fetching a token string; IRepositoryAuth extends it.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

interface IGetAuthToken {
    suspend fun getToken(): String
}

/*
 * Contract for storing auth credentials from a coroutine.
 */
package com.dormetro.nexopskmm.domain.usecases.auth

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials

interface IUseCaseAddAuthCredentials {
    suspend operator fun invoke(credentials: EntityAuthCredentials)
}

/*
 * Login interactor contract: a suspending call that takes the user's auth credentials.
 */
package com.dormetro.nexopskmm.domain.interactors.auth

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials

interface IInteractorLoginView {
    suspend fun addCredentials(credentials: EntityAuthCredentials)
}

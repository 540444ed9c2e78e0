/*
 * Adds suspending credential storage and role assignment on top of the token source inherited from
 * IGetAuthToken.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityAuth
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials

interface IRepositoryAuth: IGetAuthToken {
    /**
     * The result is nullable, so callers must handle a missing value.
     */
    suspend fun getCredentials(): EntityAuthCredentials?
    suspend fun addCredentials(credentials: EntityAuthCredentials)
    suspend fun assignRole(request: EntityAuth.AssignRole.Request)
}

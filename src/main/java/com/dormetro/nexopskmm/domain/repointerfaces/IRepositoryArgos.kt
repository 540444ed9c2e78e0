/*
 * Declares one suspending read of EntityArgos bind info, declared to throw EntityNetworkError.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityArgos
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IRepositoryArgos {
    @Throws(EntityNetworkError::class)
    suspend fun getBindInfo(): EntityArgos.BindInfo
}

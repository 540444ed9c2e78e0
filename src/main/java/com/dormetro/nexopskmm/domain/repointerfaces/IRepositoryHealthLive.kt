/*
 * Declares one suspending liveness read returning EntityHealthLive, declared via @Throws to raise
 * EntityNetworkError.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IRepositoryHealthLive {
    @Throws(EntityNetworkError::class)
    suspend fun getHealthLive(): EntityHealthLive
}

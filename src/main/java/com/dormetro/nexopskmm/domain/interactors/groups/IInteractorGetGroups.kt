/*
 * Contract for loading groups page by page: fetchNextPage returns a nullable response for a
 * request and may throw network errors, and reset clears paging progress.
 */
package com.dormetro.nexopskmm.domain.interactors.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorGetGroups {
    @Throws(EntityNetworkError::class, CancellationException::class)
    suspend fun fetchNextPage(request: EntityGroups.Get.Request): EntityGroups.Get.Response?
    fun reset()
}

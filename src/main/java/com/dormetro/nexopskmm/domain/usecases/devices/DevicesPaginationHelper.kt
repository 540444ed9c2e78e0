/*
 * Wraps a devices getter in a UseCasePagination so callers can ask for one page of devices after
 * another for a given search, sort and filter. fetchNextDevicesPage compares the query with the
 * last one it saw and resets the pager when it differs, then hands a request to the pager and
 * returns that page's devices. reset clears both the stored query and the pager, so the next fetch
 * starts over.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.entities.EntitySort
import com.dormetro.nexopskmm.domain.usecases.paging.UseCasePagination

class DevicesPaginationHelper(private val useCaseGetDevices: IUseCaseGetDevices) {

    private val firstPage = EntityPaging(page = 1, limit = UseCasePagination.DEFAULT_LIMIT)

    private var cacheKeys = emptyList<Any?>()
    /**
     * updateRequest puts a new page into a copy of the request, and resultCount counts the devices
     * in a returned page.
     */
    private val devicesPaginationUseCase = UseCasePagination<EntityDevices.Get.Request, EntityDevices.Get.Response>(
        fetch = { useCaseGetDevices(it) },
        updateRequest = { request, paging -> request.copy(paging = paging) },
        resultCount = { it.devices.size }
    )

    suspend fun fetchNextDevicesPage(search: String? = null, sort: EntitySort? = null, filter: EntityDevices.Filter? = null): List<EntityDevice> {
        // Start again from the first page whenever the query parameters change
        val keys = listOf(search, sort, filter)
        // cacheKeys starts empty, so even a first call with all nulls differs: the list [null,
        // null, null] never equals an empty list, and the pager is reset.
        if (keys != cacheKeys) {
            devicesPaginationUseCase.reset()
            cacheKeys = keys
        }

        // The paging set here is only a starting value, because updateRequest lets the pager put
        // its own paging into a copy of the request.
        val request = EntityDevices.Get.Request(
            paging = firstPage,
            search = search,
            sort = sort,
            filter = filter
        )

        // A null result from the pager becomes an empty list.
        return devicesPaginationUseCase.fetchNextPage(request)?.devices ?: emptyList()
    }

    fun reset() {
        // Emptying cacheKeys makes the next fetch treat any query as new.
        cacheKeys = emptyList()
        devicesPaginationUseCase.reset()
    }
}

/*
 * Pages through groups by wrapping a UseCasePagination that calls the groups use case with the
 * request and paging, replaces paging by copying the wrapper, and counts each page by its groups.
 * fetchNextPage compares search, filter and sort with those of the previous call and resets paging
 * when they differ, so a changed query starts over while an unchanged one continues. reset only
 * clears the pagination state and leaves the remembered query unchanged.
 */
package com.dormetro.nexopskmm.domain.interactors.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.entities.EntitySort
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroups
import com.dormetro.nexopskmm.domain.usecases.paging.UseCasePagination

/**
 * Interactor for fetching and paginating groups.
 * It consumes a pagination use case to manage local state and parameters.
 */
class InteractorGetGroups(
    private val useCaseGetGroups: IUseCaseGetGroups,
    private val useCasePagination: UseCasePagination<PaginationRequest, EntityGroups.Get.Response> = UseCasePagination(
        { request ->
            useCaseGetGroups.invoke(request.request, request.paging)
        },
        { request, paging ->
            request.copy(paging = paging)
        },
        {
            // The page's item count given to the pagination use case is the number of groups it
            // returned.
            it.groups.size
        }
    )
) : IInteractorGetGroups {

    data class PaginationRequest(
        val request: EntityGroups.Get.Request,
        val paging: EntityPaging
    )

    private data class QueryKey(
        val search: String?,
        val filter: EntityGroups.Filter?,
        val sort: EntitySort?
    )

    // Starts as null, so the first call always differs from it and resets paging before fetching.
    private var queryKey: QueryKey? = null

    override suspend fun fetchNextPage(
        request: EntityGroups.Get.Request
    ): EntityGroups.Get.Response? {
        val currentKey = QueryKey(
            search = request.search,
            filter = request.filter,
            sort = request.sort
        )
        if (queryKey != currentKey) {
            queryKey = currentKey
            useCasePagination.reset()
        }

        // Every call passes page 1 with DEFAULT_LIMIT, and any later page must come from
        // useCasePagination swapping in its own paging through the copy lambda above.
        val paging = EntityPaging(
            1,
            UseCasePagination.DEFAULT_LIMIT
        )

        // A null result from the pagination use case is passed through unchanged.
        val response = useCasePagination.fetchNextPage(PaginationRequest(request, paging)) ?: return null

        // Only the groups are copied from the paged response into the result.
        return EntityGroups.Get.Response(response.groups)
    }

    override fun reset() {
        useCasePagination.reset()
    }
}

package com.dormetro.nexopskmm.domain.usecases.paging

import com.dormetro.nexopskmm.domain.entities.EntityPaging

/**
 * Small paging helper that tracks the current page across calls.
 *
 * The caller describes how to put an [EntityPaging] into a request via
 * [updateRequest] and how many items a result holds via [resultCount].
 * A page with fewer items than the limit is treated as the last one.
 */
class UseCasePagination<Req : Any, Res : Any>(
    private val fetch: suspend (Req) -> Res,
    private val updateRequest: (Req, EntityPaging) -> Req,
    private val resultCount: (Res) -> Int,
    private val defaultLimit: Int = DEFAULT_LIMIT,
) {
    private var currentPage = 0
    private var isLastPage = false

    fun reset() {
        currentPage = 0
        isLastPage = false
    }

    /**
     * Fetches the next page for [baseRequest]; returns null once the last
     * page has been reached.
     */
    suspend fun fetchNextPage(baseRequest: Req): Res? {
        if (isLastPage) return null
        // Raised to at least 1; with 0, count < limit could never be true.
        val limit = defaultLimit.coerceAtLeast(1)
        val nextPaging = EntityPaging(currentPage + 1, limit)
        val request = updateRequest(baseRequest, nextPaging)
        val result = fetch(request)
        // Advanced only after fetch returns, so a failed fetch retries the same page.
        currentPage = nextPaging.page
        // E.g. limit 20: 20 items means another fetch, 7 items ends paging.
        isLastPage = resultCount(result) < limit
        return result
    }

    companion object {
        const val DEFAULT_LIMIT = 20
    }
}

/*
 * Serializable paging metadata holding a total, the current page and the last page.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOPaginationMetadata(
    val total: Int,
    val currentPage: Int,
    val lastPage: Int
)

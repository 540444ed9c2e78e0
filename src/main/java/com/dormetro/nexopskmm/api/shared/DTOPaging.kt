/*
 * A page and limit pair with no serialization annotation.
 */
package com.dormetro.nexopskmm.api.shared

data class DTOPaging(
    val page: Int,
    val limit: Int
)

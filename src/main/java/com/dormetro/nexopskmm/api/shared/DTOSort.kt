/*
 * Pairs a column name with an order value, both kept as plain strings.
 */
package com.dormetro.nexopskmm.api.shared

data class DTOSort(
    val column: String,
    val order: String
)

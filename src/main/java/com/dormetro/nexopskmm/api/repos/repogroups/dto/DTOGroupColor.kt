/*
 * Optional color wrapper for a group; color is null when absent.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOGroupColor(
    val color: String? = null
)

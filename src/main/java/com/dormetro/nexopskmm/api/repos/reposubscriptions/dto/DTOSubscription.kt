package com.dormetro.nexopskmm.api.repos.reposubscriptions.dto

import kotlinx.serialization.Serializable

/**
 * Serializable subscription record. Name defaults to null, so decoded input may omit it, but every
 * other field is required.
 */
@Serializable
data class DTOSubscription(
    val id: String,
    val name: String? = null,
    val members: Int,
    val assets: Int,
    val groups: Int,
    val docks: Int,
    val pilots: Int
)

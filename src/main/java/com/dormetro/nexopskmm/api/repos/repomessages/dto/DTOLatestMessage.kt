/*
 * Serializable message record pairing client details and text with attached DTOAsset entries.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto

import kotlinx.serialization.Serializable

/**
 * Only assets may be absent when decoding, becoming an empty list; other fields are required.
 */
@Serializable
data class DTOLatestMessage(
    val clientId: Int,
    val clientName: String,
    val message: String,
    val assets: List<DTOAsset> = emptyList(),
    val createdAt: String,
    val dedupe: String
)

/*
 * Message text plus assets; a missing assets field decodes as empty.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOMessageContent(
    val message: String,
    val assets: List<DTOAsset> = emptyList()
)

/*
 * Immutable serializable token bundle: the access token and expiry are required, while the other
 * four fields may be null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityAuthCredentials(
    val accessToken: String,
    val idToken: String?,
    val refreshToken: String?,
    val expiresIn: Long,
    val scope: String?,
    val tokenType: String?
)

/*
 * Serializable status carrying force-update and maintenance display flags plus an app store URL
 * that may be null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityAppStatusState(
    val showForceUpdate: Boolean,
    val showMaintenance: Boolean,
    val appStoreUrl: String?
)

/*
 * Holds a subscription plan's serializable limits for members, assets, pilots, groups and optional
 * docks, plus a flag for showing docks.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntitySubscriptionPlan(
    val id: String,
    val name: String? = null,
    val members: Int,
    val assets: Int,
    val pilots: Int,
    val groups: Int,
    val docks: Int?,
    val showDocks: Boolean,
) {
    companion object {
        const val DOCKS_MIN_VERSION = "1.5.0"
    }
}

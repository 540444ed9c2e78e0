/*
 * Pairs a group's id and name with its current device list for kotlinx serialization.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupChooseAssetView(
    val groupId: Int,
    val groupName: String,
    val currentDevices: List<EntityGroupDeviceItem>
)

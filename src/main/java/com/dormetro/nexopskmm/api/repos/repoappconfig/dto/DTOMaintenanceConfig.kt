/*
 * Serializable maintenance settings: icon and background image strings read from snake_case keys,
 * plus title and subtitle. None of the four has a default, so each must be present.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DTOMaintenanceConfig(
    @SerialName("icon_image")
    val iconImage: String,

    @SerialName("background_image")
    val backgroundImage: String,

    val title: String,
    val subtitle: String,
)

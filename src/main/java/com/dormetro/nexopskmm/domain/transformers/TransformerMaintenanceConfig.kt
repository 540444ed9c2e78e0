/*
 * Serializes a maintenance config to a JSON string using the default Json settings.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import kotlinx.serialization.json.Json

fun EntityMaintenanceConfig.transformToJSON(): String {
    return Json.encodeToString(EntityMaintenanceConfig.serializer(), this)
}

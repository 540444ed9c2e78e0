/*
 * Pairs optional iOS and Android details; a missing platform decodes as null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityPlatformConfig(
    val ios: EntityPlatformDetails? = null,
    val android: EntityPlatformDetails? = null
)

/*
 * Holds a serializable record of username, password, endpoint, provisioning status and
 * organization id, all as plain strings.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

sealed class EntityArgos {

    @Serializable
    data class BindInfo(

        val username: String,

        val password: String,

        val endpoint: String,

        val provisionStatus: String,
        val orgId: String

    )

}

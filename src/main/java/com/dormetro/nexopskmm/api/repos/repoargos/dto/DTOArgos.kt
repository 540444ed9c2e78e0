/*
 * Defines one kotlinx-serializable record holding identifiers, a binding code, endpoints, MQTT
 * credentials and a provisioning status.
 */
package com.dormetro.nexopskmm.api.repos.repoargos.dto

import kotlinx.serialization.Serializable

object DTOArgos {

    /**
     * No property has a default, so decoding fails if any field is missing.
     */
    @Serializable
    data class BindInfo(
        val id: Int,
        val clientId: Int,
        val orgId: String,
        val orgName: String,
        val bindingCode: String,
        val endpoint: String,
        val mqttUsername: String,
        val mqttPassword: String,
        val djiMqttEndpoint: String,
        val provisionStatus: String,
    )
}

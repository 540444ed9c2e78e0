/*
 * Describes the JSON body of a health report for kotlinx.serialization. Get.Response wraps Data,
 * whose Report holds optional per-component entries, and each entry carries an Info with a health
 * flag, message and Meta list.
 */
package com.dormetro.nexopskmm.api.repos.repohealthlive.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object DTOHealthLive{

    @Serializable
    data class Data(
        val healthy: Boolean,
        val report: Report
    )

    /**
     * Each component is nullable with a null default, so a JSON report that omits any of these
     * keys still decodes.
     */
    @Serializable
    data class Report(
        val env: Component? = null,
        val appKey: Component? = null,
        val lucid: Component? = null,
        val redis: Component? = null
    )

    @Serializable
    data class Component(
        val displayName: String,
        val health: Info
    )

    @Serializable
    data class Info(
        val healthy: Boolean,
        val message: String? = null,
        val meta: List<Meta>? = null
    )

    /**
     * Every field is an optional string, and the JSON key used_memory maps to usedMemory.
     */
    @Serializable
    data class Meta(
        val connection: String? = null,
        val status: String? = null,
        val message: String? = null,
        val error: String? = null,
        @SerialName("used_memory")
        val usedMemory: String? = null
    )

    object Get{
        data class Request(
            val placeholder: String = ""
        )

        // Response Model
        @Serializable
        data class Response(
            val data: Data
        )
    }


}

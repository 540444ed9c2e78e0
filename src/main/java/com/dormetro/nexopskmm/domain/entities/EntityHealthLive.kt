/*
 * Models a live health check: an overall flag plus a report of four optional components, each with
 * a display name, health flag, optional message and metadata. Get pairs a request with a response
 * wrapping one result.
 */
package com.dormetro.nexopskmm.domain.entities

data class EntityHealthLive(
    val healthy: Boolean,
    val report: HealthReport
) {
    companion object {
        /**
         * Builds a not-healthy result whose report leaves all four components null.
         */
        fun unavailable(): EntityHealthLive =
            EntityHealthLive(
                healthy = false,
                report = HealthReport()
            )
    }

    data class Get(val request: Request = Request()) {
        data class Request(val placeholder: String = "")
        data class Response(val data: EntityHealthLive)
    }

    /**
     * Any component may be null, so readers must check each before use.
     */
    data class HealthReport(
        val env: HealthComponent? = null,
        val appKey: HealthComponent? = null,
        val lucid: HealthComponent? = null,
        val redis: HealthComponent? = null
    )

    data class HealthComponent(
        val displayName: String,
        val health: HealthInfo
    )

    data class HealthInfo(
        val healthy: Boolean,
        val message: String? = null,
        val meta: List<HealthMeta>? = null
    )

    data class HealthMeta(
        val connection: String? = null,
        val status: String? = null,
        val usedMemory: String? = null,
        val message: String? = null
    )
}

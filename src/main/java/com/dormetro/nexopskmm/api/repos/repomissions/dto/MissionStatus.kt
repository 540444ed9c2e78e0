/*
 * Closed set of mission states; each one serializes to its lowercase snake_case wire string, which
 * is also kept in value.
 */
package com.dormetro.nexopskmm.api.repos.repomissions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MissionStatus(val value: String) {
    @SerialName("ready")
    READY("ready"),
    @SerialName("in_progress")
    IN_PROGRESS("in_progress"),
    @SerialName("completed")
    COMPLETED("completed"),
}

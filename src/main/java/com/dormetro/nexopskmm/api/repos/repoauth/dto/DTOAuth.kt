/*
 * Serializable request body carrying a role as a plain string.
 */
package com.dormetro.nexopskmm.api.repos.repoauth.dto

import kotlinx.serialization.Serializable

object DTOAuth {
    object AssignRole {
        @Serializable data class Request(val role: String)
    }
}

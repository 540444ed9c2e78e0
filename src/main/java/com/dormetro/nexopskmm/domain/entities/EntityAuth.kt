/*
 * Defines a serializable Request that carries one role, along with the fixed set of roles that
 * request can hold.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object EntityAuth {

    object AssignRole {

        @Serializable
        data class Request(
            val role: AssignableRole
        )

    }

    /**
     * Each constant's SerialName matches its value string, so serialized JSON and the value
     * property give the same text.
     */
    @Serializable
    enum class AssignableRole(val value: String) {

        @SerialName("admin")
        ADMIN("admin"),

        @SerialName("member")
        MEMBER("member"),

        @SerialName("pilot")
        PILOT("pilot"),

        @SerialName("asset")
        ASSET("asset");

    }

}

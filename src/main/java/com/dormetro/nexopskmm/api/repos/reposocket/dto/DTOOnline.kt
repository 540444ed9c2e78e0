/*
 * Defines a serializable received payload pairing a client id with its online flag.
 */
package com.dormetro.nexopskmm.api.repos.reposocket.dto

import kotlinx.serialization.Serializable

object DTOOnline {

    object Receive {

        @Serializable
        data class Notification(
            val clientId: Int,
            val online: Boolean
        )
    }
}

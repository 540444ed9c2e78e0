/*
 * Holds the event-name strings for socket errors, group member geolocation updates and online
 * status.
 */
package com.dormetro.nexopskmm.api.repos.reposocket

object SocketEvents {
    const val ERROR = "error"
    const val GEOLOCATION = "group:member:update:geolocation"
    const val ONLINE = "is:online"
}

/*
 * Serializable shapes for a paged dock listing: Get.Request sends paging with optional search and
 * sort, Get.Response returns one page of Dock records with counters, and DockDetails wraps a Dock
 * with extra string fields.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntityDocks {

    @Serializable
    object Get {
        @Serializable
        data class Request(
            val paging: EntityPaging,
            val search: String? = null,
            val sort: EntitySort? = null
        )

        @Serializable
        data class Response(
            val docks: List<Dock>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int
        )
    }

    @Serializable
    data class Dock(
        val id: Int,
        val clientId: Int,
        val serial: String,
        val model: String,
        val name: String,
        val description: String,
        val status: String,
        val homeLatitude: Double? = null,
        val homeLongitude: Double? = null,
        val avatar: EntityAvatar? = null
    )


    @Serializable
    data class DockDetails(
        val dock: Dock,
        val userName: String = "",
        val password: String = "",
        val link: String = "",
        val orgId: String = "",
        )
}

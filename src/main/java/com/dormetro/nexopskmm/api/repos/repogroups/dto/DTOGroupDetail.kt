package com.dormetro.nexopskmm.api.repos.repogroups.dto

import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChat
import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevice
import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.shared.DTOAvatar
import kotlinx.serialization.Serializable

/**
 * Модель деталей группы.
 *
 * Представляет полную информацию о группе.
 * */
@Serializable
data class DTOGroupDetail(
    val id: Int,
    val clientId: Int,
    val isGeneral: Boolean,
    val hasAccess: Boolean,
    val name: String,
    val avatar: DTOAvatar? = null,
    val data: DTOGroupColor? = null,
    val createdAt: String,
    val updatedAt: String,
    val membersCount: Int? = null,
    val devicesCount: Int? = null,
    val streamInfo: DTOStreamInfo? = null,
    val chat: DTOChat? = null,
    val members: List<DTOMembers.Member>? = null,
    val devices: List<DTODevice>? = null
)

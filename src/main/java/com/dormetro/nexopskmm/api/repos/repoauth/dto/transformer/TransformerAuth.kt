/*
 * Maps a domain role-assignment request to its serializable DTO by unwrapping the role's value.
 */
package com.dormetro.nexopskmm.api.repos.repoauth.dto.transformer

import com.dormetro.nexopskmm.api.repos.repoauth.dto.DTOAuth
import com.dormetro.nexopskmm.domain.entities.EntityAuth

fun EntityAuth.AssignRole.Request.transformToDTO() = DTOAuth.AssignRole.Request(role = role.value)

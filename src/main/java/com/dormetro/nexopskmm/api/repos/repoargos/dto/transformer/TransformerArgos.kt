/*
 * Converts an Argos bind-info transport object into its domain entity, renaming the credential and
 * endpoint fields.
 */
package com.dormetro.nexopskmm.api.repos.repoargos.dto.transformer

import com.dormetro.nexopskmm.api.repos.repoargos.dto.DTOArgos
import com.dormetro.nexopskmm.domain.entities.EntityArgos

/**
 * Provision status and org id pass through unchanged; the other three fields are renamed.
 */
internal fun DTOArgos.BindInfo.transformToEntity() = EntityArgos.BindInfo(
    username = mqttUsername,
    password = mqttPassword,
    endpoint = djiMqttEndpoint,
    provisionStatus = provisionStatus,
    orgId = orgId
)

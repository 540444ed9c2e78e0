package com.dormetro.nexopskmm.api.repos.reposubscriptions.transformer

import com.dormetro.nexopskmm.api.repos.reposubscriptions.dto.DTOSubscription
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

/**
 * The DTO's name becomes the plan's type, and selected always starts false, whatever the server
 * sent.
 */
fun DTOSubscription.transformToEntity() = EntitySubscriptionPlan(
        id = id,
        type = name,
        members = members,
        assets = assets,
        pilots = pilots,
        groups = groups,
        docks = docks,
        selected = false
)

fun List<DTOSubscription>.transformToEntity() = map { it.transformToEntity() }

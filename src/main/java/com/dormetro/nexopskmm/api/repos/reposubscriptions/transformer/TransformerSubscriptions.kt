package com.dormetro.nexopskmm.api.repos.reposubscriptions.transformer

import com.dormetro.nexopskmm.api.repos.reposubscriptions.dto.DTOSubscription
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

/**
 * Docks start shown when the plan has any; the interactor's app version check may hide them.
 */
fun DTOSubscription.transformToEntity() = EntitySubscriptionPlan(
        id = id,
        name = name,
        members = members,
        assets = assets,
        pilots = pilots,
        groups = groups,
        docks = docks,
        showDocks = docks > 0
)

fun List<DTOSubscription>.transformToEntity() = map { it.transformToEntity() }

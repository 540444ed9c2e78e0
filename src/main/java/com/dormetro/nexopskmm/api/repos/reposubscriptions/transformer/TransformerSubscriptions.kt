/*
 * Maps subscription DTOs from the server into EntitySubscriptionPlan domain entities, copying the
 * plan fields across one to one.
 */
package com.dormetro.nexopskmm.api.repos.reposubscriptions.transformer

import com.dormetro.nexopskmm.api.repos.reposubscriptions.dto.DTOSubscription
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

/**
 * showDocks always starts false, whatever the server sent.
 */
fun DTOSubscription.transformToEntity() = EntitySubscriptionPlan(
        id = id,
        name = name,
        members = members,
        assets = assets,
        pilots = pilots,
        groups = groups,
        docks = docks,
        showDocks = false
)

/**
 * Converts each element in order, so an empty list gives an empty list and the output keeps the
 * input's size and order.
 */
fun List<DTOSubscription>.transformToEntity() = map { it.transformToEntity() }

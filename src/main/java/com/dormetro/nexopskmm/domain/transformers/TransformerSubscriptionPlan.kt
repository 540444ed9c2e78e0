/*
 * Serializes one subscription plan, or a list of plans, to JSON with the default Json settings.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

fun EntitySubscriptionPlan.transformToJSON(): String {
    return Json.encodeToString(EntitySubscriptionPlan.serializer(), this)
}

/**
 * ListSerializer wraps the element serializer, so the result is a JSON array, and an empty list
 * gives "[]".
 */
fun List<EntitySubscriptionPlan>.transformToJSON(): String {
    return Json.encodeToString(
        ListSerializer(EntitySubscriptionPlan.serializer()),
        this
    )
}

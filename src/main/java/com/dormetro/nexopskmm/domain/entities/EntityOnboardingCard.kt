/*
 * Serializable onboarding card that holds an id, a url and content text.
 */
package com.dormetro.nexopskmm.domain.entities

@kotlinx.serialization.Serializable
data class EntityOnboardingCard(
    val id: String,
    val url: String,
    val content: String
)

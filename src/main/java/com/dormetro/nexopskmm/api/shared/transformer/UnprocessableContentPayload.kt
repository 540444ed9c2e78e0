package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.domain.entities.EntityUnprocessableError

/** Parse of a 422 body. */
data class UnprocessableContentPayload(
    val errors: List<EntityUnprocessableError>,
    val message: String,
)

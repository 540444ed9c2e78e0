/*
 * Decodes the text of an unprocessable-entity error as a JSON body. Each entry becomes a domain
 * error, and the first entry's message is used as the summary.
 */
package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.api.shared.DTOUnprocessableContent
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityUnprocessableError
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

fun EntityNetworkError.UnprocessableEntity.parse(): UnprocessableContentPayload {
    val dto = Json.decodeFromString<DTOUnprocessableContent>(this.message)
    // This throws when the errors list is empty. The default strict Json above also throws on
    // unknown keys.
    val first = dto.errors.first().message
    return UnprocessableContentPayload(
        errors = dto.errors.map { EntityUnprocessableError(it.rule, it.field, it.message, it.args) },
        message = first,
    )
}

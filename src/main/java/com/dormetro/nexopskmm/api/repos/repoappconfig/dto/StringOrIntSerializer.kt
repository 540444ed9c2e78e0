package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Custom serializer to handle fields that can be either string or int in JSON,
 * converting them to a String? in Kotlin.
 * Handles null values in JSON.
 */
object StringOrIntSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.dormetro.nexopskmm.api.repos.repoappconfig.dto.StringOrInt", PrimitiveKind.STRING).nullable

    override fun deserialize(decoder: Decoder): String? = if (decoder is JsonDecoder) {
        val element = decoder.decodeJsonElement()
        // JsonNull is itself a JsonPrimitive whose content is the text "null", so it is excluded
        // to yield a real null. Numbers keep their literal text, e.g. 5 becomes "5".
        if (element is JsonPrimitive && element !is JsonNull) {
            element.content
        } else {
            // JSON null, arrays and objects map to null
            null
        }
    } else {
        // Other formats give no element tree, so the value is read as a plain string.
        decoder.decodeString()
    }


    @OptIn(ExperimentalSerializationApi::class) // Required for encodeNull
    override fun serialize(encoder: Encoder, value: String?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value)
        }
    }
}

/*
 * Encodes member roles as their string value and decodes them leniently, mapping any unknown or
 * non-string input to NONE instead of failing.
 */
package com.dormetro.nexopskmm.api.repos.repomembers.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

internal object MemberRoleSerializer : KSerializer<DTOMembers.MemberRole> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("com.dormetro.nexopskmm.api.repos.repomembers.dto.MemberRole", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): DTOMembers.MemberRole {
    // Non-JSON decoders read a plain string. JSON reads the raw element, so objects or arrays fall
    // through to NONE instead of throwing.
    val jsonDecoder = decoder as? JsonDecoder ?: return fromValue(decoder.decodeString())
    val element = jsonDecoder.decodeJsonElement()
    // JsonNull is a JsonPrimitive whose content is "null", so it goes through fromValue and ends
    // at NONE unless a role's value matches that text.
    return (element as? JsonPrimitive)?.content?.let(::fromValue) ?: DTOMembers.MemberRole.NONE
  }

  override fun serialize(encoder: Encoder, value: DTOMembers.MemberRole) {
    encoder.encodeString(value.value)
  }

  private fun fromValue(raw: String): DTOMembers.MemberRole =
    DTOMembers.MemberRole.entries.firstOrNull { it.value == raw } ?: DTOMembers.MemberRole.NONE
}

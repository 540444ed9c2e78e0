/*
 * Pairs each crash-reporting key with its string form; only a request identifier exists.
 */
package com.dormetro.nexopskmm.domain.entities

enum class EntityCrashReportingKey(val key: String) {
    REQUEST_ID("request_id")
}

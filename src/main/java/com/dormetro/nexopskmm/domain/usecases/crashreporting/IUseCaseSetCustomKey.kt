/*
 * Contract for setting a crash-reporting custom key, given as a raw string or a key entity.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey

interface IUseCaseSetCustomKey {
    operator fun invoke(key: String, value: String)
    operator fun invoke(key: EntityCrashReportingKey, value: String)
}

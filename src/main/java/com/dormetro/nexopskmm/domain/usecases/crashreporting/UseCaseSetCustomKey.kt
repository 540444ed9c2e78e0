/*
 * Sets crash-reporting custom keys through the repository; the entity overload unwraps its key
 * property, so both overloads reach the same setCustomKey call.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

class UseCaseSetCustomKey(
    private val repo: IRepositoryCrashReporting
) : IUseCaseSetCustomKey {

    override operator fun invoke(key: String, value: String) {
        repo.setCustomKey(key, value)
    }

    override operator fun invoke(key: EntityCrashReportingKey, value: String) {
        repo.setCustomKey(key.key, value)
    }
}

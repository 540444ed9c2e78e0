/*
 * Declares a suspending call that returns platform details; callers may omit the platform, which
 * then defaults to getPlatform().
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.Platform
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.getPlatform

interface IUseCaseGetPlatformConfig {
    suspend fun invoke(platform: Platform = getPlatform()): EntityPlatformDetails
}

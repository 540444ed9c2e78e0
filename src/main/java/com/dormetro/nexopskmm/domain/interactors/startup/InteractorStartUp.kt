/*
 * Answers the app's startup questions: whether to force an update, whether to show maintenance,
 * and which store link to offer. Every public method loads the platform config through the
 * optional config use case. Each falls back to false or null when that use case is absent or
 * throws. Version checks compare the current app version with a threshold taken from the config.
 * The maintenance answer also runs the health-live check and logs its outcome. getAppStatusState
 * loads the config once and bundles all three answers into one JSON string.
 */
package com.dormetro.nexopskmm.domain.interactors.startup

import com.dormetro.nexopskmm.domain.entities.EntityAppStatusState
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.healthlive.IUseCaseGetHealthLive
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetPlatformConfig
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import kotlinx.serialization.json.Json

/**
 * Interactor for app startup flow.
 *
 * Decides from the platform config and the health check whether a force update
 * or the maintenance screen should be shown.
 */
class InteractorStartUp(
    private val useCaseGetPlatformConfig: IUseCaseGetPlatformConfig?,
    private val useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow?,
    private val useCaseGetAppVersion: IUseCaseGetAppVersion?,
    private val useCaseGetHealthLive: IUseCaseGetHealthLive?,
    private val trackingRepo: IRepositoryTrackingEvents?,
) : IInteractorStartUp {


    /**
     * Each call loads the config again, and a missing use case or a thrown exception gives false
     * instead of an error.
     */
    override suspend fun shouldShowForceUpdate(): Boolean {
        val getConfigUseCase = useCaseGetPlatformConfig ?: return false
        val config = try {
            getConfigUseCase.invoke()
        } catch (e: Exception) {
            return false
        }
        return determineForceUpdate(config)
    }

    /**
     * Besides loading the config, each call also runs the health check and sends a tracking event.
     */
    override suspend fun shouldShowMaintenanceScreen(): Boolean {
        val getConfigUseCase = useCaseGetPlatformConfig ?: return false
        val config = try {
            getConfigUseCase.invoke()
        } catch (e: Exception) {
            return false
        }
        return checkShouldShowMaintenance(config)
    }

    /**
     * Returns null when the config use case is absent or throws.
     */
    override suspend fun getAppStoreUrl(): String? {
        val useCase = useCaseGetPlatformConfig ?: return null
        return try {
            useCase.invoke().appStoreUrl
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Encodes with the default Json settings.
     */
    override suspend fun getAppStatusState(): String {
        val state = buildAppStatusState()
        return Json.encodeToString(EntityAppStatusState.serializer(), state)
    }

    /**
     * One config load feeds all three fields, so they are based on the same config. A missing or
     * failing config use case gives the all-off state.
     */
    private suspend fun buildAppStatusState(): EntityAppStatusState {
        val getConfigUseCase = useCaseGetPlatformConfig
            ?: return EntityAppStatusState(
                showForceUpdate = false,
                showMaintenance = false,
                appStoreUrl = null,
            )
        val config = try {
            getConfigUseCase.invoke()
        } catch (e: Exception) {
            return EntityAppStatusState(
                showForceUpdate = false,
                showMaintenance = false,
                appStoreUrl = null,
            )
        }
        return EntityAppStatusState(
            showForceUpdate = determineForceUpdate(config),
            showMaintenance = checkShouldShowMaintenance(config),
            appStoreUrl = config.appStoreUrl,
        )
    }

    private suspend fun checkShouldShowMaintenance(config: EntityPlatformDetails): Boolean {
        val baseFlag = determineShouldShowMaintenance(config)
        // A failing health check or tracking call counts as healthy
        val isUnhealthy = try {
            val healthLive = useCaseGetHealthLive?.invoke()
            // When there is no health result, the logged status is "false".
            trackingRepo?.logEvent("HealthLive_HealthStatus", mapOf("status" to (healthLive?.healthy ?: false).toString()))
            // A null result, such as when no health use case is present, does not count as
            // unhealthy. Only an explicit healthy value of false turns maintenance on here.
            healthLive != null && !healthLive.healthy
        } catch (e: Exception) {
            false
        }
        // Example: maintenance disabled in the config but an unhealthy health result still gives
        // true.
        return baseFlag || isUnhealthy
    }

    private fun determineForceUpdate(config: EntityPlatformDetails): Boolean {
        // Without either version use case, no forced update is ever requested.
        val isBelowUseCase = useCaseIsAppVersionBelow ?: return false
        val getCurrentVersionUseCase = useCaseGetAppVersion ?: return false
        // The current version goes first and the config's minimumVersion second.
        return isBelowUseCase.invoke(getCurrentVersionUseCase.invoke(), config.minimumVersion)
    }

    private fun determineShouldShowMaintenance(config: EntityPlatformDetails): Boolean {
        val isBelowUseCase = useCaseIsAppVersionBelow ?: return false
        val getCurrentVersionUseCase = useCaseGetAppVersion ?: return false
        // With the flag off, the versions are never compared. With it on, the current version is
        // compared against maintenanceEnableUnderVersion.
        if (!config.maintenanceEnable) return false
        return isBelowUseCase.invoke(
            getCurrentVersionUseCase.invoke(),
            config.maintenanceEnableUnderVersion
        )
    }
}

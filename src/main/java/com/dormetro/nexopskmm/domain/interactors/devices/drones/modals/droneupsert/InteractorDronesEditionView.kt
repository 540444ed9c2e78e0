/*
 * Connects the drone edition screen to device fetching, device patching and edition tracking.
 * Fetching and updating both turn a device response into a drone. A failed update is logged to
 * tracking before it is rethrown: as a text validation failure with the parsed message when the
 * error is UnprocessableEntity, otherwise as a generic error. Screen, action and picture callbacks
 * go straight to tracking. Name validation uses the "required" rule from app config and is skipped
 * when that config or rule is missing.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.api.shared.transformer.parse
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEDronesEdition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.transformers.toPatchRequest
import com.dormetro.nexopskmm.domain.transformers.drones.toDrone
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRequiredInputValidation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Interactor for Drones Edition View.
 */
class InteractorDronesEditionView(
    private val useCaseGetDevice: IUseCaseGetDevice,
    private val useCasePatchDevice: IUseCasePatchDevice,
    private val editionTrackingInteractor: IInteractorUTEDronesEdition,
    private val appConfigRepo: IRepositoryAppConfig?
) : IInteractorDronesEditionView {

    /**
     * Async initialization logic.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive() {
        // Defers to the default from IInteractorDronesEditionView; no drone-specific setup happens
        // here.
        super.didBecomeActive()
    }

    /**
     * Async cleanup logic.
     */
    override suspend fun didBecomeInactive() {
        // Defers to the interface default as well, with no drone-specific cleanup.
        super.didBecomeInactive()
    }

    /**
     * Fetches drone details and transforms them into domain entity.
     */
    override suspend fun getDroneDetails(request: EntityDevices.GetById.Request): EntityDrones.Drone {
        val response = useCaseGetDevice.invoke(request)
        // Only the conversion to a drone happens here; errors from the use case propagate to the
        // caller without being logged.
        return response.toDrone()
    }

    /**
     * Updates a drone using type-safe UpsertParams.
     * Network failures are tracked and then rethrown.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun updateDrone(
        id: Int,
        params: EntityDevices.UpsertParams
    ): EntityDrones.Drone {
        try {
            val request = params.toPatchRequest(id)
            val response = useCasePatchDevice.invoke(request)
            return response.device.toDrone()
        } catch (networkError: EntityNetworkError) {
            // An unprocessable entity response carries a validation message that is parsed and
            // logged as a text validation failure, and any other network error is logged as a
            // plain error.
            if (networkError is EntityNetworkError.UnprocessableEntity) {
                val data = networkError.parse()
                editionTrackingInteractor.logTextValidationFail(networkError, data.message)
            } else {
                editionTrackingInteractor.logError(networkError)
            }
            // Tracking only observes the failure, and rethrowing keeps the error visible to the
            // caller.
            throw networkError
        }
    }

    /**
     * Logs edition screen shown/impression event.
     */
    override fun onEditionScreenShown(drone: EntityDrones.DroneInfoTrackingItem) {
        editionTrackingInteractor.logImpression(drone)
    }

    /**
     * Logs edition action selection.
     */
    override fun onEditionActionSelected(action: String, drone: EntityDrones.DroneInfoTrackingItem) {
        editionTrackingInteractor.logClickThrough(action, drone)
    }

    /**
     * Logs when a new picture is selected for editing.
     */
    override fun onEditionPictureSelected() {
        editionTrackingInteractor.logSelectPicture()
    }

    override suspend fun validateName(name: String): String? {
        // Without a config repository there is nothing to validate against, so null (no error) is
        // returned.
        val repo = appConfigRepo ?: return null
        val rules = repo.getValidationRules()
        // A null rule set or a missing "required" entry also means no error.
        val requiredRule = rules?.get("required") ?: return null
        
        // The rule's message template gets its placeholder filled, so a template such as
        // "{fieldLabel} is required" becomes "Name is required".
        val (isValid, errorMessage) = UseCaseRequiredInputValidation(
            name,
            requiredRule.errorMessage.replace("{fieldLabel}", "Name")
        ).execute()

        if (!isValid) {
            // No network error is involved here, so null is passed as the error.
            editionTrackingInteractor.logTextValidationFail(null, errorMessage)
        }
        // Null signals a valid name, and otherwise the filled-in message is returned for display.
        return if (isValid) null else errorMessage
    }
}

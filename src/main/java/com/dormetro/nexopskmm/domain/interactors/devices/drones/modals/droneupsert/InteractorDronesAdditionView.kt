/*
 * Backs the drone addition modal by creating a drone and reporting what the user sees, taps and
 * gets wrong to the tracking interactor. A create sends a one-device put request and maps the
 * returned device back to a drone. Any network error is logged first and then rethrown, so the
 * caller still handles it. Name and serial checks share one helper that reads the "required" rule
 * from the optional app config repository, so with no repository or no rule every input passes.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.api.shared.transformer.UnprocessableContentPayload
import com.dormetro.nexopskmm.api.shared.transformer.parse
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEDronesAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.transformers.drones.toDrone
import com.dormetro.nexopskmm.domain.transformers.drones.toDroneDeviceItem
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRequiredInputValidation
import java.util.concurrent.CancellationException

class InteractorDronesAdditionView(
    private val useCasePutDevices: IUseCasePutDevices,
    private val additionTrackingInteractor: IInteractorUTEDronesAddition,
    private val appConfigRepo: IRepositoryAppConfig?,
) : IInteractorDronesAdditionView {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive() { super.didBecomeActive() }

    override suspend fun didBecomeInactive() { super.didBecomeInactive() }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun createDrone(params: EntityDevices.UpsertParams): EntityDrones.Drone {
        return try {
            // The put use case takes a list of devices, so the single params item is wrapped in a
            // one-element list. The drone is built from the response's device field.
            val request = EntityDevices.Put.Request(devices = listOf(params.toDroneDeviceItem()))
            val response = useCasePutDevices(request)
            response.device.toDrone()
        } catch (e: EntityNetworkError) {
            when (e) {
                is EntityNetworkError.UnprocessableEntity -> {
                    // An unprocessable-entity error carries a server payload. Its message is
                    // logged as a text validation failure, alongside the error itself.
                    val payload: UnprocessableContentPayload = e.parse()
                    additionTrackingInteractor.logTextValidationFail(
                        fail = e,
                        errorMessage = payload.message
                    )
                }
                else -> additionTrackingInteractor.logError(e)
            }
            // Rethrowing after logging keeps the failure visible to the caller, so the create is
            // never reported as successful.
            throw e
        }
    }

    override fun onAdditionScreenShown() = additionTrackingInteractor.logImpression()

    override fun onAdditionActionSelected(action: String, drone: EntityDrones.DroneAdditionTrackingItem?) {
        additionTrackingInteractor.logClickThrough(action, drone)
    }

    override suspend fun validateName(name: String): String? =
        validateRequired(name, "Name") { additionTrackingInteractor.logTextValidationFail(fail = null, errorMessage = it) }

    override suspend fun validateSerial(serial: String): String? =
        validateRequired(serial, "Serial Number") { additionTrackingInteractor.logTextValidationFail(fail = null, errorMessage = it) }

    /**
     * Reads the shared "required" rule from [appConfigRepo], substitutes the field label
     * into its message, and reports failure to [onFail]. Returns null when the input is
     * valid or no rule is available.
     */
    private suspend fun validateRequired(
        input: String,
        fieldLabel: String,
        onFail: (String) -> Unit,
    ): String? {
        // A missing repository or a missing "required" rule disables the check, and the method
        // returns null as if the input were valid.
        val repo = appConfigRepo ?: return null
        val rule = repo.getValidationRules()?.get("required") ?: return null
        // For example, a rule message "{fieldLabel} is required" with the label "Serial Number"
        // becomes "Serial Number is required".
        val message = rule.errorMessage.replace("{fieldLabel}", fieldLabel)
        val (ok, error) = UseCaseRequiredInputValidation(input, message).execute()
        // On failure the error string is passed to onFail and then returned. A valid input logs
        // nothing and yields null.
        return if (ok) null else error.also(onFail)
    }
}

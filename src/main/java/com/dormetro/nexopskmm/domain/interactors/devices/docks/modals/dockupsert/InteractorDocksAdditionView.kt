/*
 * Backs the dock-addition modal by creating a dock through the put-devices use case and reporting
 * screen, button and validation events to the addition tracking interactor. createDock wraps the
 * new dock as a single-item put request and maps the returned device back to a dock. On a network
 * error it logs either a validation failure or a generic error, then rethrows. The name and serial
 * checks share validateRequired, which validates only when an app-config repository is present and
 * supplies a "required" rule.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.api.shared.transformer.parse
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.transformers.docks.toDock
import com.dormetro.nexopskmm.domain.transformers.docks.toDockDeviceItem
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRequiredInputValidation
import kotlin.coroutines.cancellation.CancellationException

class InteractorDocksAdditionView(
    private val useCasePutDevices: IUseCasePutDevices,
    private val additionTrackingInteractor: IInteractorUTEDocksAddition,
    private val appConfigRepo: IRepositoryAppConfig?
) : IInteractorDocksAdditionView {

    override suspend fun didBecomeActive() = super.didBecomeActive()

    override suspend fun didBecomeInactive() = super.didBecomeInactive()

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun createDock(newDock: EntityDevices.UpsertParams): EntityDocks.Dock {
        try {
            val request = EntityDevices.Put.Request(listOf(newDock.toDockDeviceItem()))
            return useCasePutDevices.invoke(request).device.toDock()
        } catch (error: EntityNetworkError) {
            // Unprocessable-entity responses are parsed so the server's message is logged as a
            // text validation failure; any other network error is logged as a plain error.
            if (error is EntityNetworkError.UnprocessableEntity) {
                val transformedError = error.parse()
                additionTrackingInteractor.logTextValidationFail(error, transformedError.message)
            } else {
                additionTrackingInteractor.logError(error)
            }
            // Rethrowing after logging keeps the failure visible to the caller instead of
            // swallowing it.
            throw error
        }
    }

    override fun onAdditionScreenShown() {
        additionTrackingInteractor.logImpression()
    }

    override fun onAdditionCancelSelected(newDock: EntityDevices.UpsertParams) {
        // The drone serial is always sent as an empty string for both cancel and save.
        additionTrackingInteractor.logClickThrough(
            action = UserModalAction.CANCEL,
            dockName = newDock.name,
            dockSerial = newDock.serial,
            droneSerial = ""
        )
    }

    override fun onAdditionSaveSelected(newDock: EntityDevices.UpsertParams) {
        additionTrackingInteractor.logClickThrough(
            action = UserModalAction.SAVE,
            dockName = newDock.name,
            dockSerial = newDock.serial,
            droneSerial = ""
        )
    }

    /**
     * Failures are logged with no network error attached, and the message or null goes back to the
     * caller.
     */
    override suspend fun validateName(name: String) = validateRequired(name, "Name") {
        additionTrackingInteractor.logTextValidationFail(null, it)
    }

    override suspend fun validateSerial(serial: String) = validateRequired(serial, "Serial Number") {
        additionTrackingInteractor.logTextValidationFail(null, it)
    }

    // Returns the validation error message, or null when the input passes or no "required" rule is configured.
    private suspend fun validateRequired(
        input: String,
        fieldLabel: String,
        onFail: (String) -> Unit
    ): String? {
        // Without a config repository, validation is skipped and every input passes.
        val appConfigRepo = appConfigRepo ?: return null
        val rule = appConfigRepo.getValidationRules()?.get("required")
        return if (rule != null) {
            // The rule's template receives the field label, so a template "{fieldLabel} is
            // required" becomes "Name is required" for validateName.
            val message = rule.errorMessage.replace("{fieldLabel}", fieldLabel)
            // A true result means the input passed; onFail runs only on failure, before the
            // message is returned.
            val (result, textValidationError) = UseCaseRequiredInputValidation(input, message).execute()
            if (!result) {
                onFail(textValidationError)
                textValidationError
            } else {
                null
            }
        } else {
            null
        }
    }
}

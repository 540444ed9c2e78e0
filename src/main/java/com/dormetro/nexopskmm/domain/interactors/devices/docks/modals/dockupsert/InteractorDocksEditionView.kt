/*
 * Backs a dock edit modal. It loads a dock with the get-device use case, saves edits as a patch
 * request, and turns each response into a dock. It also logs tracking events for impressions,
 * button clicks, validation failures and network errors. onEditionScreenShown stores the dock in
 * editDockCache, and the cancel, save, delete and picture handlers log only while that cache is
 * set. Cancel, save and delete clear the cache, so a repeated click with no new impression logs
 * nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.api.shared.transformer.parse
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksEdition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.transformers.toPatchRequest
import com.dormetro.nexopskmm.domain.transformers.docks.toDock
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRequiredInputValidation

class InteractorDocksEditionView internal constructor(
    private val useCaseGetDevice: IUseCaseGetDevice,
    private val useCasePatchDevice: IUseCasePatchDevice,
    private val editionTrackingInteractor: IInteractorUTEDocksEdition,
    private val appConfigRepo: IRepositoryAppConfig?,
) : IInteractorDocksEditionView {

    /**
     * The dock from the last impression. It is null before any impression and after cancel, save
     * or delete.
     */
    private var editDockCache: EntityDocks.Dock? = null

    override suspend fun getDockDetails(id: Int): EntityDocks.Dock {
        val response = useCaseGetDevice(EntityDevices.GetById.Request(id))
        return response.device.toDock()
    }

    /**
     * Failures are logged and then rethrown unchanged, so the caller still handles them.
     */
    override suspend fun updateDock(id: Int, dock: EntityDevices.UpsertParams): EntityDocks.Dock {
        return try {
            val request = dock.toPatchRequest(id)
            val response = useCasePatchDevice(request)
            response.device.toDock()
        } catch (error: EntityNetworkError) {
            // A 422-style error carries a payload that is parsed to get the server's validation
            // message. Other network errors are logged generically.
            if (error is EntityNetworkError.UnprocessableEntity) {
                val errorPayload = error.parse()
                editionTrackingInteractor.logTextValidationFail(error, errorPayload.message)
            } else {
                editionTrackingInteractor.logError(error)
            }
            throw error
        }
    }

    // User interaction tracking

    override fun onEditionScreenShown(dock: EntityDocks.Dock) {
        editDockCache = dock
        dock.let {
            editionTrackingInteractor.logImpression(
                it.id,
                it.name,
                it.serial,
                it.status
            )
        }
    }

    override fun onEditionCancelSelected() {
        editDockCache?.let {
            editionTrackingInteractor.logClickThrough(
                UserModalAction.CANCEL,
                it.id,
                it.name,
                it.serial,
                it.status
            )
            this.editDockCache = null
        }
    }

    override fun onEditionSaveSelected(updatedDock: EntityDevices.UpsertParams) {
        editDockCache?.let {
            // Logs the cached id and status but the edited name and serial, so the event shows
            // what the user submitted.
            editionTrackingInteractor.logClickThrough(
                UserModalAction.SAVE,
                it.id,
                updatedDock.name,
                updatedDock.serial,
                it.status
            )
            this.editDockCache = null
        }
    }

    override fun onEditionDeleteSelected() {
        editDockCache?.let {
            editionTrackingInteractor.logClickThrough(
                UserModalAction.DELETE,
                it.id,
                it.name,
                it.serial,
                it.status
            )
            this.editDockCache = null
        }
    }

    override fun onEditionPictureSelected() {
        // Logs only after an impression, and leaves the cache set because the edit is still open.
        editDockCache?.let {
            editionTrackingInteractor.logSelectPicture()
        }
    }

    override suspend fun validateName(name: String): String? {
        // With no config repository there is no rule to apply, so every name passes.
        if (appConfigRepo == null) return null
        val requiredRule = appConfigRepo.getValidationRules()?.get("required")
        // The rule's message template has its {fieldLabel} placeholder replaced with "Name" before
        // validation runs.
        requiredRule?.let { rule ->
            val (isValid, message) = UseCaseRequiredInputValidation(
                inputText = name,
                errorMessage = rule.errorMessage.replace("{fieldLabel}", "Name")
            ).execute()

            if (!isValid) {
                editionTrackingInteractor.logTextValidationFail(
                    error = null,
                    message = message
                )
                return message
            }
        }
        // A null result means the name is valid or no "required" rule is configured.
        return null
    }
}

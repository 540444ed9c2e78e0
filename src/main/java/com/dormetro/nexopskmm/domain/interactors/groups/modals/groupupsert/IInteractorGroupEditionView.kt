/*
 * Declares what the group edition view can ask of its interactor: lifecycle callbacks with a
 * String result, delete-alert callbacks, and the action, upload, color and picture calls.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorGroupEditionView : InteractorViewLifeCycleProtocol<String> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive(): String
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun actionSelected(action: String, request: EntityGroups.Upsert.Request? = null)
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun uploadPictureAttachment(attachment: EntitySignedURLBlobUpload.Request): EntitySignedURLBlobUpload.Response
    fun colorSelected( color: String)
    fun pictureSelected()
    fun deleteAlertShown()
    fun deleteAlertActionTapped(action: String)
}

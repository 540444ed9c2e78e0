/*
 * Declares what the group addition view can ask of its interactor: lifecycle callbacks with a Unit
 * result, suspending action and picture-upload calls, and plain color and picture selection
 * callbacks.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorGroupAdditionView : InteractorViewLifeCycleProtocol<Unit> {
    /**
     * Lists the exceptions the suspend call may raise, so Kotlin/Native exposes it as throwing to
     * Swift and Objective-C callers.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun actionSelected(action: String, request: EntityGroups.Upsert.Request? = null)
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun uploadPictureAttachment(attachment: EntitySignedURLBlobUpload.Request): EntitySignedURLBlobUpload.Response
    fun colorSelected(groupName: String? = null, color: String)
    fun pictureSelected(groupName: String? = null, color: String? = null)
}

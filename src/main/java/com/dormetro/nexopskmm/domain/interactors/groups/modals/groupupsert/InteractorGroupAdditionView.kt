/*
 * Drives a modal for adding a group. Activation logs an impression, and each chosen action logs a
 * click-through with the draft's name and color. A save action then posts a new group built from
 * the draft. Errors from that post are logged and then rethrown to the caller. Picture uploads go
 * straight to the blob upload interactor, and color or picture picks only log tracking events.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.IInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupsAddition
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePostGroup

/**
 * Interactor handling group view modal
 */
class InteractorGroupAdditionView(
    private val useCasePostGroup: IUseCasePostGroup,
    private val blobStorage: IInteractorSignedURLBlobUpload,
    private val additionTrackingInteractor: IInteractorUTEGroupsAddition
): IInteractorGroupAdditionView {

    override suspend fun didBecomeInactive() {
        super.didBecomeInactive()
    }

    // region Presenter logic
    override suspend fun didBecomeActive() {
        additionTrackingInteractor.logImpression()
    }

    override suspend fun actionSelected(action: String, newGroup: EntityGroups.Upsert.Request?) {
        // Tracking runs before creation, so the click is logged even when no group is created or
        // the post fails.
        additionTrackingInteractor.logClickThrough(action, name = newGroup?.name, color = newGroup?.color)
        createGroupIfNeeded(action, newGroup)
    }
    // endregion

    // region Logic
    @Throws(EntityNetworkError::class)
    private suspend fun createGroup(groupToAdd: EntityGroups.Post.Request) {
        try {
            useCasePostGroup.invoke(groupToAdd)
        } catch (networkError: EntityNetworkError) {
            // The error is logged here and then rethrown, so the caller still sees the failure.
            additionTrackingInteractor.logError(networkError)
            throw networkError
        }
    }
    // endregion

    // region Logic Helpers
    @Throws(EntityNetworkError::class)
    private suspend fun createGroupIfNeeded(action: String?, newGroup: EntityGroups.Upsert.Request?) {
        // The match ignores case, so "save" matches as well as "SAVE". A null action compares as
        // unequal, so nothing is posted.
        if (action.equals(UserModalAction.SAVE.value, true)) {
            // A missing draft or a draft without a name ends silently. Past this check, the
            // compiler treats newGroup and its name as non-null.
            if (newGroup?.name == null) { return }
            // The Upsert draft's name, color, memberIds and fileName are copied in that order into
            // a Post request.
            createGroup(
                EntityGroups.Post.Request(
                    newGroup.name,
                    newGroup.color,
                    newGroup.memberIds,
                    newGroup.fileName
                )
            )
        }
    }

    // endregion

    // region Interactions
    override suspend fun uploadPictureAttachment(
        attachment: EntitySignedURLBlobUpload.Request
    ): EntitySignedURLBlobUpload.Response {
        // The attachment is passed on unchanged.
        return blobStorage.upload(attachment)
    }

    override fun colorSelected(groupName: String?, color: String) {
        additionTrackingInteractor.logSelectGroupColor(groupName, color)
    }

    override fun pictureSelected(groupName: String?, color: String?) {
        additionTrackingInteractor.logSelectPicture(groupName, color)
    }
    // endregion
}

/*
 * Drives a group-edition modal: on activation it fetches the group by id, refreshes the cached
 * name and color, logs an impression and returns the group's upsert view as a JSON string. User
 * events go through actionSelected, which logs the click and then runs a delete or a patch when
 * the action string matches DELETE or SAVE, compared case-insensitively. groupName and groupColor
 * are mutable state shared by the load, patch and tracking calls, so tracking reports the values
 * from the latest successful load or patch. Network errors are logged to the edition or deletion
 * tracker and then rethrown.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.entities.EntityGroupUpsertView
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.entities.toUpsertView
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.IInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupEdition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupsDeletion
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseDeleteGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePatchGroup
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The groupName and groupColor passed in are only used until loadGroupEditionView or a successful
 * patch replaces them.
 */
class InteractorGroupEditionView(
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCasePatchGroup: IUseCasePatchGroup,
    private val useCaseDeleteGroup: IUseCaseDeleteGroup,
    private val blobStorage: IInteractorSignedURLBlobUpload,
    private val editionTrackingInteractor: IInteractorUTEGroupEdition,
    private val deletionTrackingInteractor: IInteractorUTEGroupsDeletion,
    private val groupId: Int,
    private var groupName: String,
    private var groupColor: String
) : IInteractorGroupEditionView {

    // ___LIFECYCLE___

    override suspend fun didBecomeActive(): String{
        val groupEditionView = loadGroupEditionView()
        return Json.encodeToString(groupEditionView)
    }

    // ___LOAD_UI___

    private suspend fun loadGroupEditionView(): EntityGroupUpsertView{
        val response = getGroup()
        val group = response.group
        groupName = group.name
        // The name is always replaced, but a null color from the server keeps the previously
        // cached color.
        groupColor = group.color ?: groupColor
        editionTrackingInteractor.logImpression(groupId, groupName, groupColor)
        return group.toUpsertView()
    }

    // ___USER_EVENTS___

    override suspend fun actionSelected(action: String, request: EntityGroups.Upsert.Request?){

        // Request fields override the cached values only for this tracking call; a request with
        // name "A" and a null color logs "A" with the cached color.
        val name = request?.name ?: groupName
        val color = request?.color ?: groupColor

        editionTrackingInteractor.logClickThrough(action, groupId, name, color)

        // Each helper returns early unless the action matches its own value, and delete is
        // attempted before patch.
        deleteGroupIfNeeded(action)
        patchGroupIfNeeded(action, request)
    }

    override fun colorSelected(color: String){

        // Only the tapped color is logged; groupColor stays unchanged until a patch succeeds.
        editionTrackingInteractor.logSelectGroupColor(groupId, groupName, color)

    }

    override fun pictureSelected(){

        editionTrackingInteractor.logSelectPicture(groupId, groupName, groupColor)

    }

    override fun deleteAlertShown(){

        deletionTrackingInteractor.logImpression(groupId, groupName)

    }

    override fun deleteAlertActionTapped(action: String){

        deletionTrackingInteractor.logClickThrough(action, groupId, groupName)

    }

    // ___ACTIONS___

    private suspend fun getGroup(): EntityGroups.GetById.Response{
        try{
            val request = EntityGroups.GetById.Request(groupId)
            return useCaseGetGroup.invoke(request)
        }
        catch(e: EntityNetworkError){
            editionTrackingInteractor.logError(e)
            // Rethrowing makes didBecomeActive fail instead of returning a view; exceptions other
            // than EntityNetworkError propagate without being logged.
            throw e
        }
    }

    // ___PATCH

    private suspend fun patchGroup(request: EntityGroups.Patch.Request){
        try{
            useCasePatchGroup.invoke(request)
        }
        catch(e: EntityNetworkError){
            editionTrackingInteractor.logError(e)
            throw e
        }

        // update properties:
        try{
            // These assignments run only after the patch call returns without throwing, so the
            // cache never reflects a failed save. Null request fields leave the old values in
            // place.
            groupName = request.name ?: groupName
            groupColor = request.color ?: groupColor
        }
        catch(e: EntityNetworkError){
            editionTrackingInteractor.logError(e)
            throw e
        }
    }

    private suspend fun patchGroupIfNeeded(action: String, request: EntityGroups.Upsert.Request?){

        // only patch if an user action was .save:
        if(!action.equals(other = UserModalAction.SAVE.value, ignoreCase = true)) return

        // only patch if a request is set:
        if(request == null) return

        // Null name or color is forwarded as is, and patchGroup then treats it as unchanged in its
        // cache update.
        patchGroup(EntityGroups.Patch.Request(
            id = groupId,
            name = request.name,
            color = request.color,
            memberIds = request.memberIds,
            deviceIds = request.deviceIds,
            fileName = request.fileName
        ))
    }

    // ___DELETE___

    private suspend fun deleteGroup(request: EntityGroups.Delete.Request){
        try{
            useCaseDeleteGroup.invoke(request)
        }
        catch(e: EntityNetworkError){
            // Delete failures are logged to the deletion tracker, not the edition tracker.
            deletionTrackingInteractor.logError(e)
            throw e
        }
    }

    private suspend fun deleteGroupIfNeeded(action: String){

        if(!action.equals(other = UserModalAction.DELETE.value, ignoreCase = true)) return

        deleteGroup(EntityGroups.Delete.Request(groupId))
    }

    // ___STORAGE___

    override suspend fun uploadPictureAttachment(
        attachment: EntitySignedURLBlobUpload.Request
    ): EntitySignedURLBlobUpload.Response{

        // The upload is passed through directly, with no tracking or error logging.
        return blobStorage.upload(attachment)
    }
}

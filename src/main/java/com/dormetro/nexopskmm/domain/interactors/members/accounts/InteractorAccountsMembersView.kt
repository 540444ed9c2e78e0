/*
 * Serves the accounts members screen. It loads members through the get use case and returns them
 * as a JSON string, and it deletes a member through the delete use case. UI events go to two
 * tracking interactors, one for the screen and one for the delete flow. Network failures are
 * logged to the matching tracker and then rethrown, so callers still see them.
 */
package com.dormetro.nexopskmm.domain.interactors.members.accounts

import com.dormetro.nexopskmm.domain.entities.EntityMemberList
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.toMemberList
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.IInteractorUTEMembersDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.IInteractorUTEMembersScreen
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseDeleteMember
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseGetMembers

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InteractorAccountsMembersView(
    private val useCaseGetMembers: IUseCaseGetMembers,
    private val useCaseDeleteMember: IUseCaseDeleteMember,
    private val trackingInteractor: IInteractorUTEMembersScreen,
    private val deletionTrackingInteractor: IInteractorUTEMembersDeletion,
): IInteractorAccountsMembersView {

    @Throws(EntityNetworkError::class)
    private suspend fun getMemberList(request: EntityMembers.Get.Request): EntityMemberList {
        // An impression is logged only after a successful fetch, using the raw response members
        // before mapping. Only EntityNetworkError is logged here; any other exception,
        // cancellation included, passes through untracked.
        return try {
            val response = useCaseGetMembers(request)
            trackingInteractor.logImpression(response.members)
            response.toMemberList()
        }catch (ex: EntityNetworkError){
            trackingInteractor.logError(ex)
            throw ex
        }
    }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun getMembers(request: EntityMembers.Get.Request): String {
        // EntityMemberList must have a kotlinx.serialization serializer, and the default Json
        // configuration is used.
        return Json.encodeToString(getMemberList(request))
    }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun removeMember(request: EntityMembers.Delete.Request) {
        // Logged before the request, so a "Delete" click-through is recorded even when the
        // deletion fails.
        deletionTrackingInteractor.logClickThrough("Delete")
        try {
            useCaseDeleteMember(request)
        } catch (ex: EntityNetworkError) {
            deletionTrackingInteractor.logError(ex)
            throw ex
        }
    }

    override fun addMemberTapped() {
        trackingInteractor.logAddMemberClickThrough()
    }

    override fun deleteMemberSwiped(
        id: Int, name: String, email: String
    ) {
        trackingInteractor.logDeleteMemberSwipeThrough(id, name, email)
    }

    override fun deleteAlertShown() {

        deletionTrackingInteractor.logImpression()
    }

    override fun deleteAlertActionTapped(action: String) {
        deletionTrackingInteractor.logClickThrough(action)
    }
}

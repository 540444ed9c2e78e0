/*
 * Backs the choose-members modal for one group: it loads the group and a member list, encodes each
 * result as a JSON string, and logs impressions, selections, taps and network errors through the
 * tracking interactor. didBecomeActive replaces the stored group name with the one fetched from
 * the server, and later tracking calls reuse that name. Until that fetch succeeds, they log the
 * name passed to the constructor. Only a save action writes anything back, by patching the group's
 * member ids.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.choosemembers

import com.dormetro.nexopskmm.domain.entities.EntityGroupChooseMembersView
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityMemberOptionList
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.toChooseMembersView
import com.dormetro.nexopskmm.domain.entities.toOptionList
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupsMembersAddition
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseGetMembers

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Coordinates data and tracking for the choose-members modal.
 */
class InteractorChooseMembersView(
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCaseGetMembers: IUseCaseGetMembers,
    private val useCasePatchGroup: IUseCasePatchGroup,
    private val trackingInteractor: IInteractorUTEGroupsMembersAddition,
    private val groupId: Int,
    private var groupName: String
) : IInteractorChooseMembersView {

    /**
     * Fetches the group, stores its current name, logs an impression, and maps the group to the
     * view entity. An EntityNetworkError is logged and then rethrown, so the caller still sees it;
     * other exceptions pass through without being logged.
     */
    @Throws(EntityNetworkError::class)
    private suspend fun loadChooseMembersView(): EntityGroupChooseMembersView =
        try {
            val response = useCaseGetGroup(EntityGroups.GetById.Request(groupId))

            groupName = response.group.name

            val trackingItem =
                EntityGroups.InfoTrackingItem(id = groupId, name = groupName)

            trackingInteractor.logImpression(trackingItem)

            response.group.toChooseMembersView()
        } catch (throwable: EntityNetworkError) {
            trackingInteractor.logError(throwable)
            throw throwable
        }

    override suspend fun didBecomeActive(): String = Json.encodeToString(loadChooseMembersView())

    @Throws(EntityNetworkError::class)
    private suspend fun getMemberList(request: EntityMembers.Get.Request): EntityMemberOptionList =
        try {
            useCaseGetMembers(request).toOptionList()
        } catch (throwable: EntityNetworkError) {
            trackingInteractor.logError(throwable)
            throw throwable
        }

    override suspend fun getMembers(request: EntityMembers.Get.Request): String =
        Json.encodeToString(getMemberList(request))

    override fun memberSelected(members: List<Int>) {
        val groupTrackingItem = EntityGroups.InfoTrackingItem(
            id = groupId,
            name = groupName
        )

        trackingInteractor.logSelectMember(groupTrackingItem, members)
    }

    /**
     * The tap is logged before any patch, so a save that then fails still has its click-through
     * tracked.
     */
    override suspend fun actionTapped(action: String, members: List<Int>) {
        val groupTrackingItem = EntityGroups.InfoTrackingItem(
            id = groupId,
            name = groupName
        )

        trackingInteractor.logClickThrough(
            action = action,
            group = groupTrackingItem,
            members = members
        )

        patchGroupMembersIfNeeded(action, members)
    }

    private suspend fun patchGroupMembersIfNeeded(action: String, members: List<Int>) {
        // The match ignores case, so "save" and "SAVE" both patch; any other action value only
        // gets the tracking log.
        if (!action.equals(UserModalAction.SAVE.value, ignoreCase = true)) return

        // The given ids are sent as the group's member ids exactly as passed, an empty list
        // included.
        val request = EntityGroups.Patch.Request(
            id = groupId,
            memberIds = members
        )

        // A failed patch is logged as an error and rethrown to the caller of actionTapped.
        try {
            useCasePatchGroup(request)
        } catch (throwable: EntityNetworkError) {
            trackingInteractor.logError(throwable)
            throw throwable
        }
    }
}

/*
 * Serves a group's member screen. Loading fetches the group, caches it, logs an impression and
 * returns its members, mapped to view entities, as a JSON string. Removal fetches the group again,
 * logs the delete click with the member's name and email, then asks the use case to remove the
 * member. Tap and swipe handlers do no fetching and log against the cached group, so they reflect
 * whatever getGroupMembers last loaded, or null before any load.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.members

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroupMemberView
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.toMemberView
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEAccountGroupMembers
import com.dormetro.nexopskmm.domain.usecases.groups.groupDetails
import com.dormetro.nexopskmm.domain.usecases.groups.members
import com.dormetro.nexopskmm.domain.usecases.groups.removeMember
import com.dormetro.nexopskmm.domain.usecases.groups.toTrackingInfo
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseRemoveGroupMember

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InteractorAccountsGroupDetailsMembersView(
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCaseRemoveGroupMember: IUseCaseRemoveGroupMember,
    private val trackingInteractor: IInteractorUTEAccountGroupMembers,
) : IInteractorAccountsGroupDetailsMembersView {

    /**
     * Only a successful load sets this. removeMember neither reads nor updates it, so after a
     * removal it still holds the removed member until the next load.
     */
    private var groupDetailsCache: EntityGroupDetail? = null

    /**
     * Only EntityNetworkError is logged and rethrown, and any other exception passes up unlogged.
     * The cache is set before the impression is logged, so it holds the group even if mapping
     * later throws.
     */
    private suspend fun getGroupMemberList(groupId: Int): List<EntityGroupMemberView> {
        return try {
            val group = useCaseGetGroup.groupDetails(groupId)
            groupDetailsCache = group
            trackingInteractor.logImpression(group)
            group.members().map { it.toMemberView() }
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            throw e
        }
    }

    override suspend fun getGroupMembers(groupId: Int): String {
        return Json.encodeToString(getGroupMemberList(groupId))
    }

    override suspend fun removeMember(groupId: Int, memberId: Int) {
        try {
            // Fetches the group fresh rather than using the cache, so the logged name and email
            // come from the latest fetched group.
            val group = useCaseGetGroup.groupDetails(groupId)
            val member = group.members().find { it.id == memberId }
            // If memberId is not in the group, the name and email are empty strings, and the click
            // is still logged and the removal still attempted.
            val memberName = member?.participant?.name ?: ""
            val memberEmail = member?.email ?: ""

            // The click is logged before removal, so it is recorded even when removal throws; a
            // network error is then logged as well.
            trackingInteractor.logDeleteClickThrough(
                group.toTrackingInfo(), memberId, memberName, memberEmail
            )

            useCaseRemoveGroupMember.removeMember(groupId, memberId)
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            throw e
        }
    }

    override fun addMemberTapped() {
        trackingInteractor.logAddMemberClickThrough(groupDetailsCache.toTrackingInfo())
    }

    override fun editTapped() {
        trackingInteractor.logEditClickThrough(groupDetailsCache.toTrackingInfo())
    }

    override fun memberDeleteSwiped(memberId: Int) {
        // Looks up the member in the cached group only. Before any load, or for an unknown id, the
        // name and email are sent as empty strings.
        val member = groupDetailsCache?.members()?.find { it.id == memberId }
        trackingInteractor.logDeleteSwipeThrough(
            groupDetailsCache.toTrackingInfo(),
            memberId,
            member?.participant?.name ?: "",
            member?.email ?: "",
        )
    }
}

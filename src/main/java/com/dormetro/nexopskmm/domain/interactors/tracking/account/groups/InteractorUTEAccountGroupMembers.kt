/*
 * Turns user actions on a group's members screen into analytics events. When the optional
 * IUseCaseLogEvent is present, each public method assembles pairs and passes them to
 * trackGroupsMembers, which sends them as one map under "groups"/"members". Groups are nested
 * id/name maps and members are id/name/email maps. hasTrackedFirstLoad limits logImpression to one
 * call per instance; the other methods log on every call.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * With a null use case every method returns without sending anything.
 */
class InteractorUTEAccountGroupMembers(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEAccountGroupMembers {

    // The impression is only logged for the first load.
    private var hasTrackedFirstLoad = false

    /**
     * Parameter values must be non-null Any, so status code and request id are defaulted by the
     * caller. A nullable email can still appear nested inside a member map.
     */
    private fun trackGroupsMembers(
        useCaseLogEvent: IUseCaseLogEvent,
        vararg parameters: Pair<String, Any>
    ) {
        useCaseLogEvent.invoke(
            "groups",
            "members",
            parameters.toMap()
        )
    }

    override fun logImpression(group: EntityGroupDetail) {
        // The flag flips before the null check on the use case, so only the first call per
        // instance can ever log, even when nothing was sent.
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true

        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "action" to TrackingAction.IMPRESSION.value,
                "group" to toTrackingPayload(
                    EntityGroups.InfoTrackingItem(
                        id = group.id,
                        name = group.name
                    )
                ),
                "members" to (group.members.orEmpty().map { member ->
                    memberPayload(member.id, member.participant?.name.orEmpty(), member.email)
                })
            )
        }
    }

    /**
     * Here and in the edit and delete methods, "name" is the TrackingTarget of the tapped control,
     * not a person's or group's name.
     */
    override fun logAddMemberClickThrough(group: EntityGroups.InfoTrackingItem) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.ADD.value,
                "group" to toTrackingPayload(group)
            )
        }
    }

    override fun logEditClickThrough(group: EntityGroups.InfoTrackingItem) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.EDIT.value,
                "group" to toTrackingPayload(group)
            )
        }
    }

    override fun logDeleteClickThrough(
        group: EntityGroups.InfoTrackingItem,
        id: Int,
        name: String,
        email: String
    ) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.DELETE.value,
                "group" to toTrackingPayload(group),
                "member" to memberPayload(id, name, email)
            )
        }
    }

    override fun logDeleteSwipeThrough(
        group: EntityGroups.InfoTrackingItem,
        id: Int,
        name: String,
        email: String
    ) {
        // This matches logDeleteClickThrough except for the swipe action value, under the singular
        // "member" key.
        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "action" to TrackingAction.SWIPE_THROUGH.value,
                "name" to TrackingTarget.DELETE.value,
                "group" to toTrackingPayload(group),
                "member" to memberPayload(id, name, email)
            )
        }
    }

    /**
     * Errors have no "action" key. status_code falls back to 0, request_id to an empty string, and
     * "error" marks them as API errors.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsMembers(
                useCase,
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId.orEmpty()),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        }
    }

    private fun toTrackingPayload(item: EntityGroups.InfoTrackingItem): Map<String, Any?> {
        return mapOf(
            "id" to item.id,
            "name" to item.name
        )
    }

    /**
     * email is nullable and is kept as null in the map, unlike name, which logImpression already
     * turns into an empty string.
     */
    private fun memberPayload(id: Int, name: String, email: String?): Map<String, Any?> {
        return mapOf(
            "id" to id,
            "name" to name,
            "email" to email
        )
    }
}

/*
 * Sends members screen tracking events under section "account" and screen "members" through the
 * injected log-event use case. The impression goes out once per instance, while add clicks, delete
 * swipes and API errors go out on every call. A null use case makes each call send nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEMembersScreen(
  private val useCaseLogEvent: IUseCaseLogEvent?,
) : IInteractorUTEMembersScreen {

  /**
   * Set before sending, so repeat impressions are dropped even when the use case is null.
   */
  private var hasTrackedFirstLoad: Boolean = false

  override fun logImpression(members: List<EntityMembers.Member>) {
    if (hasTrackedFirstLoad) return
    hasTrackedFirstLoad = true
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.IMPRESSION.value,
        "members" to members.map { member ->
          mapOf(
            "id" to member.id,
            "name" to member.name,
            "email" to member.email,
          )
        },
      ),
    )
  }

  override fun logAddMemberClickThrough() {
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.CLICK_THROUGH.value,
        "name" to TrackingTarget.ADD.value,
      ),
    )
  }

  override fun logDeleteMemberSwipeThrough(id: Int, name: String, email: String) {
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.SWIPE_THROUGH.value,
        "name" to TrackingTarget.DELETE.value,
        "member" to mapOf(
          "id" to id,
          "name" to name,
          "email" to email,
        ),
      ),
    )
  }

  override fun logError(error: EntityNetworkError) {
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "status_code" to (error.statusCode ?: 0),
        "request_id" to (error.requestId ?: ""),
        "message" to error.message,
        "error" to TrackingError.API.value,
      ),
    )
  }

  private companion object {
    const val SECTION: String = "account"
    const val SCREEN: String = "members"
  }
}

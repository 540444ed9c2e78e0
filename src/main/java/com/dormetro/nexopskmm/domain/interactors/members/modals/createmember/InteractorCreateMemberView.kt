package com.dormetro.nexopskmm.domain.interactors.members.modals.createmember

import com.dormetro.nexopskmm.api.shared.transformer.parse
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityValidationRule
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.IInteractorUTEMembersAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseMemberRole
import com.dormetro.nexopskmm.domain.usecases.members.IUseCasePostMember
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRegexInputValidation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Concrete implementation of [IInteractorCreateMemberView].
 *
 * Handles the create-member flow: the modal appears, the user fills in the form and
 * taps *Save* or *Cancel*, and the request succeeds or fails.
 * All analytics are delegated to [IInteractorUTEMembersAddition]; this class is
 * responsible only for business logic and lifecycle forwarding.
 *
 * Instantiate via [IBuilderInteractorCreateMemberView].
 *
 * @property useCasePostMember Creates the new member.
 * @property trackingInteractor Emits analytics events for the modal lifecycle.
 *
 * @see IInteractorCreateMemberView
 * @see IBuilderInteractorCreateMemberView
 */
@OptIn(ExperimentalSerializationApi::class)
internal class InteractorCreateMemberView(
    private val useCasePostMember: IUseCasePostMember,
    private val useCaseMemberRole: IUseCaseMemberRole,
    private val trackingInteractor: IInteractorUTEMembersAddition,
    private val appConfigRepo: IRepositoryAppConfig?
) : IInteractorCreateMemberView {

    /**
     * Called when the modal transitions to the inactive state.
     */
    override suspend fun didBecomeInactive() {
        // Only defers to the protocol's default. No tracking event is sent on deactivation.
        super.didBecomeInactive()
    }

    /**
     * Records that the modal has become active and forwards an impression event to
     * [trackingInteractor].
     */
    override suspend fun didBecomeActive() {
        // Indicate the Create modal view has become active.
        trackingInteractor.logImpression()
    }

    /**
     * Records that the user tapped *Cancel*.
     * Forwards the click-through event with [email] and [role] to [trackingInteractor].
     *
     * @param email Optional meaningful string field from the request body.
     * @param role Optional meaningful enum field from the request body.
     */
    override fun onAdditionCancelSelected(email: String?, role: EntityMembers.MemberRole?) {
        // Only tracks the cancel. No request is sent and nothing is cleared here.
        trackingInteractor.logClickThrough(UserModalAction.CANCEL, email, role)
    }

    override fun roleSelected(email: String?, role: EntityMembers.MemberRole) {
        // Record the role selected to create a new member
        trackingInteractor.logSelectRole(email, role)
    }

    /**
     * Attempts to create a new member with the data in [request].
     * Forwards a click-through event with (email, role) context first, then calls
     * [useCasePostMember].
     *
     * @param request Member data to create, wrapped in the required data envelope.
     * @throws EntityNetworkError If the request fails (propagated to the presenter).
     * @throws CancellationException If the calling coroutine is cancelled.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun createMember(request: EntityMembers.Post.Request) {
        // The SAVE click-through is logged before the post, so it is recorded even when the
        // request then fails.
        try {
            // Record the click-through action alongside the (email, role) context.
            trackingInteractor.logClickThrough(UserModalAction.SAVE, request.email, request.role)
            // Invoke the use case to create the member.
            useCasePostMember(request)
        } catch (e: EntityNetworkError) {
            // UnprocessableEntity errors carry a parsed payload whose message is logged as a
            // validation failure. All other network errors are logged generically. In both cases
            // the error is rethrown.
            when (e) {
                is EntityNetworkError.UnprocessableEntity -> {
                    val payload = e.parse()
                    // Record the validation failure with the error message from the server.
                    trackingInteractor.logTextValidationFail(e, payload.message)
                }
                else -> trackingInteractor.logError(e)
            }
            // Re-throw so the presenter's catch block handles the UI error state.
            throw e
        }
    }

    override suspend fun getMembersRoles(): String {
        // An empty role list encodes as "[]".
        return Json.encodeToString(ListSerializer(EntityMembers.MemberRole.serializer()), getMemberRoleList())
    }

    private suspend fun getMemberRoleList(): List<EntityMembers.MemberRole>{
        return useCaseMemberRole()
    }

    override suspend fun validateEmail(email: String): String? {
        // A missing repository, a missing "regex_email" rule, or a null regex value each return
        // null. The email is then treated as valid and nothing is tracked.
        val rules = appConfigRepo?.getValidationRules() ?: return null
        val emailRule = rules["regex_email"] ?: return null
        return emailRule.value?.let { regex ->
            val (isValid, message) = UseCaseRegexInputValidation(
                input = email,
                regex = regex ,
                errorMessage = emailRule.errorMessage
            ).execute()

            if (!isValid) {
                // No network error exists for a local check, so null is passed as the error.
                trackingInteractor.logTextValidationFail(null, message)
                message
            } else {
                null
            }
        }
    }
}

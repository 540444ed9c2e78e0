package com.dormetro.nexopskmm.domain.interactors.groups.accounts

import com.dormetro.nexopskmm.domain.entities.EntityGroupListItem
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.toListItem
import com.dormetro.nexopskmm.domain.interactors.groups.IInteractorGetGroups
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEAccountGroups

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class InteractorAccountsGroupsView(
    private val interactorGetGroups: IInteractorGetGroups,
    private val trackingInteractor: IInteractorUTEAccountGroups
) : IInteractorAccountsGroupsView {


    /**
     * super<IInteractorAccountsGroupsView> picks the interface default; these overrides add
     * nothing beyond forwarding to it.
     */
    override suspend fun didBecomeActive() {
        super<IInteractorAccountsGroupsView>.didBecomeActive()
    }

    override suspend fun didBecomeInactive() {
        super<IInteractorAccountsGroupsView>.didBecomeInactive()
    }


    /**
     * Fetches the next page of groups, logs their impression and maps them to list items.
     * Network errors are logged before being rethrown.
     */
    private suspend fun loadNextGroupItems(request: EntityGroups.Get.Request): List<EntityGroupListItem> {
        return try {
            // A null page becomes an empty response, so an empty impression is still logged and
            // the caller receives "[]".
            val response = interactorGetGroups
                .fetchNextPage(request) ?: EntityGroups.Get.Response(
                groups = emptyList()
            )

            // The impression is logged with the fetched groups before they are mapped to list
            // items.
            trackingInteractor.logImpression(response.groups)

            response.groups.map { it.toListItem() }
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            throw e
        }
    }


    //region Public Methods
    /**
     * Loads the next page of data from the Groups API.
     *
     * @param request Contains request values.
     *
     * @return A JSON string with the list of [EntityGroupListItem] of the loaded page.
     *
     * @throws EntityNetworkError.RealTimeComponentInactive if the real time connection is inactive.
     *
     * @throws EntityNetworkError.NoNetwork if the Network connection is unavailable.
     * @throws EntityGroups.Get.Error.InvalidInput if the request parameters were invalid.
     * @throws EntityGroups.Get.Error.NotAuthenticated if the accessToken/refreshToken is no longer valid.
     * @throws EntityGroups.Get.Error.Internal if an internal error occurred on the server.
     * @throws EntityGroups.Get.Error.Unknown if an unknown error occurred (e.g. unknown network error).
     *
     * @throws CancellationException if the coroutine is cancelled.
     */
    override suspend fun loadNextPage(request: EntityGroups.Get.Request): String {
        return Json.encodeToString(loadNextGroupItems(request))
    }


    /**
     * Resets any stored View/Model for the Interactor.
     */
    override fun reset() {
        // Delegates to the paging interactor, so the next loadNextPage starts from its reset
        // state.
        interactorGetGroups.reset()
    }


    //region Public Analytics Methods
    /**
     * Logs when 'Add Group' is tapped.
     */
    override fun addGroupTapped() {
        trackingInteractor.logAddGroupClickThrough()
    }


    /**
     * Logs when a user selects a group.
     */
    override fun groupSelected(id: Int, name: String, membersCount: Int) {
        trackingInteractor.logSelectGroup(id, name, membersCount)
    }
}

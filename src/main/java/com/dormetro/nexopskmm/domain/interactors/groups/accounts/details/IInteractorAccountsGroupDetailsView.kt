package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Unlike the groups list interactor, this has no lifecycle protocol and no analytics calls.
 */
interface IInteractorAccountsGroupDetailsView {


    /**
     * Retrieves a Group by its ID.
     *
     * @param groupId The ID of the Group.
     *
     * @return A JSON string with the Group's details required for presentation.
     *
     * @throws EntityNetworkError.NoNetwork if the Network connection is unavailable.
     * @throws EntityGroups.GetById.Error.InvalidInput if the request parameters were invalid.
     * @throws EntityGroups.GetById.Error.NotAuthenticated if the accessToken/refreshToken is no longer valid.
     * @throws EntityGroups.GetById.Error.Internal if an internal error occurred on the server.
     * @throws EntityGroups.GetById.Error.Unknown if an unknown error occurred (e.g. unknown network error).
     *
     * @throws CancellationException if the coroutine is cancelled.
     */
    @Throws(EntityNetworkError::class, EntityGroups.GetById.Error::class, CancellationException::class)

    suspend fun getGroup(groupId : Int) : String
}

/*
 * Fetches one group by ID through IUseCaseGetGroup and maps it to EntityGroupDetailView. It
 * returns that view encoded as a JSON string, and any exception from the use case propagates
 * unchanged.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetailView
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.toDetailView
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class InteractorAccountsGroupDetailsView(private val useCaseGetGroup: IUseCaseGetGroup) :
    IInteractorAccountsGroupDetailsView {

    private suspend  fun getGroupDetails(groupId: Int) : EntityGroupDetailView  {
          val request = EntityGroups.GetById.Request( id =  groupId)
          val response  =   useCaseGetGroup.invoke(request)
         return response.group.toDetailView()
    }

    override suspend fun getGroup(groupId: Int): String {
        // Json.encodeToString uses the default Json configuration, so EntityGroupDetailView must
        // be serializable.
        return Json.encodeToString(getGroupDetails(groupId))
    }
}

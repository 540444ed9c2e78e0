/*
 * Adds shorthand calls for group use cases and group details. Null device or member lists become
 * empty lists, and a detail can be turned into a tracking item. Plain ids are packed into the
 * matching request object before invoke is called.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroupMember
import com.dormetro.nexopskmm.domain.entities.EntityGroups

fun EntityGroupDetail.assetDevices(): List<EntityDevice> = devices ?: emptyList()
fun EntityGroupDetail.members(): List<EntityGroupMember> = members ?: emptyList()

/**
 * Callable on a null receiver, but it throws IllegalArgumentException rather than returning, so
 * the detail must be loaded first.
 */
fun EntityGroupDetail?.toTrackingInfo(): EntityGroups.InfoTrackingItem {
    if (this == null) {
        throw IllegalArgumentException("GroupDetails cache must be set before calling tracking methods")
    }
    return EntityGroups.InfoTrackingItem(id = id, name = name)
}

/**
 * Returns only the group field of the response and drops the rest.
 */
suspend fun IUseCaseGetGroup.groupDetails(groupId: Int): EntityGroupDetail {
    return invoke(EntityGroups.GetById.Request(id = groupId)).group
}

suspend fun IUseCasePatchGroup.updateGroupAssets(groupId: Int, assets: List<Int>) {
    invoke(
        EntityGroups.Patch.Request(
            id = groupId,
            deviceIds = assets
        )
    )
}



suspend fun IUseCaseRemoveGroupMember.removeMember(groupId: Int, memberId: Int) {
    invoke(EntityGroups.RemoveMember.Request(groupId = groupId, memberId = memberId))
}

/*
 * Loads a group's details, keeps them in a cache, returns the group's asset devices as a JSON
 * string, and sends screen actions to the tracking interactor. A successful getGroupAssets fills
 * groupDetailsCache, and the tap and swipe handlers read it for tracking info and device names.
 * Before that, they pass a null cache to toTrackingInfo. removeAsset fetches fresh details and
 * patches the group with the remaining device ids. Network errors are logged and then rethrown.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.assets

import com.dormetro.nexopskmm.domain.entities.EntityGroupAssetView
import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.toAssetView
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEAccountGroupAssets
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.groups.assetDevices
import com.dormetro.nexopskmm.domain.usecases.groups.groupDetails
import com.dormetro.nexopskmm.domain.usecases.groups.toTrackingInfo
import com.dormetro.nexopskmm.domain.usecases.groups.updateGroupAssets

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Domain layer implementation for Account Group Detail Assets.
 *
 * Contains all core business logic for retrieving group details, managing group assets,
 * and sending tracking events.
 */
class InteractorAccountsGroupDetailAssetsView(
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCasePatchGroup: IUseCasePatchGroup,
    private val trackingInteractor: IInteractorUTEAccountGroupAssets
) : IInteractorAccountsGroupDetailAssetsView {

    /**
     * Written only by getGroupAssetList; removeAsset reads it for tracking but never refreshes it.
     */
    private var groupDetailsCache: EntityGroupDetail? = null

    private suspend fun getGroupAssetList(groupId: Int): List<EntityGroupAssetView> {
        return try {
            val details = useCaseGetGroup.groupDetails(groupId)
            // Cached before the impression is logged, so later handlers use the details from this
            // most recent load.
            groupDetailsCache = details
            trackingInteractor.logImpression(details)

            details.assetDevices().map { it.toAssetView() }
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            // Rethrown after logging, so the caller still receives the failure.
            throw e
        }
    }

    override suspend fun getGroupAssets(groupId: Int): String {
        return Json.encodeToString(getGroupAssetList(groupId))
    }

    override suspend fun removeAsset(groupId: Int, deviceId: Int) {
        try {
            val details = useCaseGetGroup.groupDetails(groupId)
            val devices = details.assetDevices()
            // An id that isn't in the group gives an empty name here.
            val deviceName = devices.find { it.id == deviceId }?.name.orEmpty()

            trackingInteractor.logDeleteClickThrough(
                groupDetailsCache.toTrackingInfo(),
                deviceId,
                deviceName
            )

            // Example: devices 3, 5 and 8 with deviceId 5 patch the group with [3, 8]; an unknown
            // id sends back the full list unchanged.
            val updatedIds = devices.filter { it.id != deviceId }.map { it.id }
            useCasePatchGroup.updateGroupAssets(groupId, updatedIds)
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            throw e
        }
    }

    override fun addAssetTapped() {
        trackingInteractor.logAddAssetClickThrough(groupDetailsCache.toTrackingInfo())
    }

    override fun editTapped() {
        trackingInteractor.logEditClickThrough(groupDetailsCache.toTrackingInfo())
    }

    override fun assetDeleteSwiped(assetId: Int) {
        // Looks the name up in the cached list, not a fresh fetch, and gives an empty name when
        // the cache is null or the id is missing.
        val deviceName = groupDetailsCache?.let { details ->
            details.assetDevices().find { it.id == assetId }?.name
        }.orEmpty()
        trackingInteractor.logDeleteSwipeThrough(groupDetailsCache.toTrackingInfo(), assetId, deviceName)
    }
}

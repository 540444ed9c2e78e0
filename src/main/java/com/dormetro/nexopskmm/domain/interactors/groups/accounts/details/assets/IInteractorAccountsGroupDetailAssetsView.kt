package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.assets

/**
 * Defines all use-case actions related to the Account Group Detail Assets screen.
 *
 * This interface acts as a bridge between the UI and domain layer, exposing
 * operations for group assets management and tracking event handling.
 */
interface IInteractorAccountsGroupDetailAssetsView {
    /**
     * Returns the group's asset list already encoded as a JSON string, not as entities.
     */
    suspend fun getGroupAssets(groupId: Int): String
    suspend fun removeAsset(groupId: Int, deviceId: Int)
    fun addAssetTapped()
    fun editTapped()
    fun assetDeleteSwiped(assetId: Int)
}

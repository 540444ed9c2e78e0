/*
 * Bridges FlySafeManager to LiveData for the fly-safe screens. The five notification LiveData get
 * values only after initListener registers the listener, and onCleared removes it. Each request
 * passes a callback built here: postTo stores a result in its LiveData, progressTo writes progress
 * text into a state LiveData, and toastCallback reports the rest. Licence changes hand
 * toastCallback a block that re-pulls the aircraft's licences, so aircraftFlyZoneLicenseInfo can
 * show their new state. Every write uses postValue, so SDK callbacks may arrive on any thread.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.flysafe.FlySafeDatabaseUpgradeMode
import dji.v5.manager.aircraft.flysafe.FlySafeManager
import dji.v5.manager.aircraft.flysafe.FlySafeNotificationListener
import dji.v5.manager.aircraft.flysafe.info.FlySafeDatabaseInfo
import dji.v5.manager.aircraft.flysafe.info.FlySafeReturnToHomeInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeSeriousWarningInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeTipInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeWarningInformation
import dji.v5.manager.aircraft.flysafe.info.FlyZoneInformation
import dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo

class FlySafeVM : DJIViewModel() {

    /**
     * This field and the next three are filled only by notificationListener, so they stay empty
     * until initListener has run.
     */
    val flySafeWarningInformation = MutableLiveData<FlySafeWarningInformation>()
    val flySafeSeriousWarningInformation = MutableLiveData<FlySafeSeriousWarningInformation>()
    val flySafeReturnToHomeInformation = MutableLiveData<FlySafeReturnToHomeInformation>()
    val flySafeTipInformation = MutableLiveData<FlySafeTipInformation>()
    /**
     * Both the surrounding-zones notification and getFlyZonesInSurroundingArea write here, so it
     * holds whichever answer came last.
     */
    val flyZoneInformation = MutableLiveData<List<FlyZoneInformation>?>()
    /**
     * Filled by downloadFlyZoneLicensesFromServer; pushFlyZoneLicensesToAircraft sends whatever it
     * holds at the time of the call.
     */
    val serverFlyZoneLicenseInfo = MutableLiveData<List<FlyZoneLicenseInfo>?>()
    val aircraftFlyZoneLicenseInfo = MutableLiveData<List<FlyZoneLicenseInfo>?>()

    /** How the last database push or sync went: its progress, then "success" or the error. */
    val importAndSyncState = MutableLiveData<String>()
    val dataBaseInfo = MutableLiveData<FlySafeDatabaseInfo>()
    /** How the last upgrade-mode change went: "success" or the error. */
    val dataUpgradeState = MutableLiveData<String>()

    /**
     * Read from the flight controller on each access; null when KeyManager has no value for the
     * location.
     */
    val aircraftLocation: LocationCoordinate2D?
        get() = KeyManager.getInstance().getValue(FlightControllerKey.KeyAircraftLocation.create())

    private val manager get() = FlySafeManager.getInstance()

    private val notificationListener = object : FlySafeNotificationListener {
        override fun onWarningNotificationUpdate(info: FlySafeWarningInformation) = flySafeWarningInformation.postValue(info)
        override fun onSeriousWarningNotificationUpdate(info: FlySafeSeriousWarningInformation) = flySafeSeriousWarningInformation.postValue(info)
        override fun onReturnToHomeNotificationUpdate(info: FlySafeReturnToHomeInformation) = flySafeReturnToHomeInformation.postValue(info)
        override fun onTipNotificationUpdate(info: FlySafeTipInformation) = flySafeTipInformation.postValue(info)
        override fun onSurroundingFlyZonesUpdate(infos: List<FlyZoneInformation>) = flyZoneInformation.postValue(infos)
    }

    fun initListener() = manager.addFlySafeNotificationListener(notificationListener)

    fun getFlyZonesInSurroundingArea(location: LocationCoordinate2D) =
        manager.getFlyZonesInSurroundingArea(location, postTo(flyZoneInformation, "Fly zones"))

    fun downloadFlyZoneLicensesFromServer() = manager.downloadFlyZoneLicensesFromServer(postTo(serverFlyZoneLicenseInfo, "Download licences"))

    /**
     * Pushes the licences last downloaded from the server, or an empty list if none were
     * downloaded. The block given to toastCallback re-pulls the aircraft's licences.
     */
    fun pushFlyZoneLicensesToAircraft() =
        manager.pushFlyZoneLicensesToAircraft(serverFlyZoneLicenseInfo.value.orEmpty(), toastCallback("Push licences") { pullFlyZoneLicensesFromAircraft() })

    fun pullFlyZoneLicensesFromAircraft() = manager.pullFlyZoneLicensesFromAircraft(postTo(aircraftFlyZoneLicenseInfo, "Pull licences"))

    fun deleteFlyZoneLicensesFromAircraft() =
        manager.deleteFlyZoneLicensesFromAircraft(toastCallback("Delete licences") { pullFlyZoneLicensesFromAircraft() })

    /**
     * The label names the licence and its new state; for licence 7 with enabled false it reads
     * "Licence 7 enabled false".
     */
    fun setFlyZoneLicensesEnabled(info: FlyZoneLicenseInfo, enabled: Boolean) =
        manager.setFlyZoneLicensesEnabled(info, enabled, toastCallback("Licence ${info.licenseId} enabled $enabled") { pullFlyZoneLicensesFromAircraft() })

    fun unlockAuthorizationFlyZone(flyZoneID: Int) = manager.unlockAuthorizationFlyZone(flyZoneID, toastCallback("Unlock fly zone $flyZoneID"))

    fun unlockAllEnhancedWarningFlyZone() = manager.unlockAllEnhancedWarningFlyZone(toastCallback("Unlock enhanced warning fly zones"))

    /**
     * Progress and outcome go to importAndSyncState. The block that runs after success re-reads
     * the dynamic database's info into dataBaseInfo.
     */
    fun pushFlySafeDynamicDatabaseToAircraftAndApp(path: String) = manager.pushFlySafeDynamicDatabaseToAircraftAndApp(path, progressTo(importAndSyncState) {
        manager.getFlySafeDynamicDatabaseInfo(postTo(dataBaseInfo, "Database info"))
    })

    /**
     * Shares importAndSyncState with the push, so the two overwrite each other's text. Nothing
     * extra runs after success.
     */
    fun syncFlySafeMSDKDatabaseToAircraft() = manager.syncFlySafeMSDKDatabaseToAircraft(progressTo(importAndSyncState) {})

    /**
     * The posted text starts with the mode, so two changes in a row can be told apart in
     * dataUpgradeState.
     */
    fun setFlySafeDynamicDatabaseUpgradeMode(mode: FlySafeDatabaseUpgradeMode) =
        manager.setFlySafeDynamicDatabaseUpgradeMode(mode, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() = dataUpgradeState.postValue("$mode: success")
            override fun onFailure(error: IDJIError) = dataUpgradeState.postValue("$mode: $error")
        })

    override fun onCleared() = manager.removeFlySafeNotificationListener(notificationListener)

    /**
     * The `in T` bound lets a callback for List<FlyZoneLicenseInfo> post into LiveData declared as
     * a nullable list. On failure the LiveData keeps its old value, and the error is reported
     * through toastCallback under the label [what].
     */
    private fun <T> postTo(data: MutableLiveData<in T>, what: String) = object : CommonCallbacks.CompletionCallbackWithParam<T> {
        override fun onSuccess(t: T) = data.postValue(t)
        override fun onFailure(error: IDJIError) = toastCallback(what).onFailure(error)
    }

    /**
     * A progress of 0.5 posts "progress 0.5". [then] runs only after "success" has been posted; a
     * failure posts the error's text and skips it.
     */
    private fun progressTo(state: MutableLiveData<String>, then: () -> Unit) = object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
        override fun onProgressUpdate(progress: Double) = state.postValue("progress $progress")
        override fun onSuccess() {
            state.postValue("success")
            then()
        }
        override fun onFailure(error: IDJIError) = state.postValue(error.toString())
    }
}

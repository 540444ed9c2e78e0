// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.FlySafeManager) for running on
// the JVM. Fly-zone licences and unlocks come from DJI's servers: the stand-in always refuses them.
// Licences pushed to the aircraft are kept and can be pulled, enabled and deleted; a pushed database
// file is recorded by name and size. Its database holds no fly zones.
package dji.v5.manager.aircraft.flysafe

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError
import dji.v5.common.error.StandInError
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.v5.manager.aircraft.flysafe.info.FlySafeDatabaseInfo
import dji.v5.manager.aircraft.flysafe.info.FlyZoneInformation
import dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Licences, the database record and the upgrade mode stay in this object's memory and reach no
 * aircraft, unlike the SDK, which sends them to the connected aircraft.
 */
class FlySafeManager private constructor() {

    private val listeners = CopyOnWriteArrayList<FlySafeNotificationListener>()
    private val aircraftLicenses = CopyOnWriteArrayList<FlyZoneLicenseInfo>()
    private var databaseInfo: FlySafeDatabaseInfo? = null
    private var upgradeMode: FlySafeDatabaseUpgradeMode? = null

    fun addFlySafeNotificationListener(listener: FlySafeNotificationListener) { listeners.addIfAbsent(listener) }

    fun removeFlySafeNotificationListener(listener: FlySafeNotificationListener) { listeners.remove(listener) }

    /** The fly zones near [location]: the stand-in's database holds none. */
    fun getFlyZonesInSurroundingArea(location: LocationCoordinate2D, callback: CommonCallbacks.CompletionCallbackWithParam<List<FlyZoneInformation>>) {
        val zones = emptyList<FlyZoneInformation>()
        listeners.forEach { it.onSurroundingFlyZonesUpdate(zones) }
        callback.onSuccess(zones)
    }

    fun pushFlyZoneLicensesToAircraft(licenses: List<FlyZoneLicenseInfo>, callback: CommonCallbacks.CompletionCallback) {
        aircraftLicenses.addAll(licenses.filter { l -> aircraftLicenses.none { it.licenseId == l.licenseId } })
        callback.onSuccess()
    }

    fun pullFlyZoneLicensesFromAircraft(callback: CommonCallbacks.CompletionCallbackWithParam<List<FlyZoneLicenseInfo>>) =
        callback.onSuccess(aircraftLicenses.map { it.copy() })

    fun deleteFlyZoneLicensesFromAircraft(callback: CommonCallbacks.CompletionCallback) {
        aircraftLicenses.clear()
        callback.onSuccess()
    }

    fun setFlyZoneLicensesEnabled(info: FlyZoneLicenseInfo, enabled: Boolean, callback: CommonCallbacks.CompletionCallback) {
        val license = aircraftLicenses.firstOrNull { it.licenseId == info.licenseId }
            ?: return callback.onFailure(StandInError(ErrorType.COMMON, "LICENSE_NOT_FOUND", "The aircraft holds no licence ${info.licenseId}"))
        license.isEnabled = enabled
        callback.onSuccess()
    }

    fun pushFlySafeDynamicDatabaseToAircraftAndApp(path: String, callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) {
        val file = File(path)
        if (!file.isFile) return callback.onFailure(StandInError(ErrorType.COMMON, "FILE_NOT_FOUND", "No database file $path"))
        // Only the file's name and length are taken, and it is never read or sent anywhere, unlike
        // the SDK, which transfers the database file.
        databaseInfo = FlySafeDatabaseInfo(file.name, file.length(), System.currentTimeMillis(), upgradeMode)
        // The progress jumps straight to 1.0 with no steps in between, unlike a real transfer,
        // whose progress moves over time.
        callback.onProgressUpdate(1.0)
        callback.onSuccess()
    }

    fun syncFlySafeMSDKDatabaseToAircraft(callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) {
        callback.onProgressUpdate(1.0)
        callback.onSuccess()
    }

    fun getFlySafeDynamicDatabaseInfo(callback: CommonCallbacks.CompletionCallbackWithParam<FlySafeDatabaseInfo>) =
        databaseInfo?.let { callback.onSuccess(it.copy()) }
            ?: callback.onFailure(StandInError(ErrorType.COMMON, "NO_DATABASE", "No fly-safe database has been pushed"))

    fun setFlySafeDynamicDatabaseUpgradeMode(mode: FlySafeDatabaseUpgradeMode, callback: CommonCallbacks.CompletionCallback) {
        upgradeMode = mode
        databaseInfo?.flySafeDatabaseUpgradeMode = mode
        callback.onSuccess()
    }

    fun downloadFlyZoneLicensesFromServer(callback: CommonCallbacks.CompletionCallbackWithParam<List<FlyZoneLicenseInfo>>) =
        callback.onFailure(refused("Fly-zone licences"))

    fun unlockAuthorizationFlyZone(flyZoneID: Int, callback: CommonCallbacks.CompletionCallback) =
        callback.onFailure(refused("Unlocking authorization fly zone $flyZoneID"))

    fun unlockAllEnhancedWarningFlyZone(callback: CommonCallbacks.CompletionCallback) =
        callback.onFailure(refused("Unlocking enhanced warning fly zones"))

    private fun refused(what: String): IDJIError =
        StandInError(ErrorType.CORE, "UNLOCK_REFUSED", "$what come from DJI's servers; this stand-in refuses them")

    companion object {
        private val instance = FlySafeManager()

        @JvmStatic
        fun getInstance(): FlySafeManager = instance
    }
}

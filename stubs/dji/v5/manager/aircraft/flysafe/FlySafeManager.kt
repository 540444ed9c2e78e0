// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.FlySafeManager, here only its
// licence and unlock calls) for running on the JVM. Fly-zone licences and unlocks come from DJI's
// servers: the stand-in always refuses them.
package dji.v5.manager.aircraft.flysafe

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError
import dji.v5.common.error.StandInError
import dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo

class FlySafeManager private constructor() {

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

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.FlightControllerKey, the flight
// controller's keys) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo
import dji.v5.manager.KeyManager

object FlightControllerKey {
    private const val COMPONENT = "FlightController"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyIsFlying = valueKey<Boolean>(COMPONENT, "IsFlying")
    @JvmField val KeyAircraftLocation = valueKey<LocationCoordinate2D>(COMPONENT, "AircraftLocation")
    @JvmField val KeyHomeLocation = valueKey<LocationCoordinate2D>(COMPONENT, "HomeLocation", canSet = true)
    @JvmField val KeyGoHomeHeight = valueKey<Int>(COMPONENT, "GoHomeHeight", canSet = true)
    @JvmField val KeyHeightLimit = valueKey<Int>(COMPONENT, "HeightLimit", canSet = true)

    /** Take-off: afterwards the aircraft reports that it is flying. */
    @JvmField val KeyStartTakeoff = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "StartTakeoff") {
        KeyManager.getInstance().report(KeyIsFlying, true)
        EmptyMsg()
    }

    /** Auto-landing: afterwards the aircraft reports that it is not flying. */
    @JvmField val KeyStartAutoLanding = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "StartAutoLanding") {
        KeyManager.getInstance().report(KeyIsFlying, false)
        EmptyMsg()
    }

    /** Look-at: the aircraft or its gimbal turns to the point; the last one asked is reported. */
    @JvmField val KeyLookAtInfo = valueKey<LookAtInfo>(COMPONENT, "LookAtInfo")
    @JvmField val KeyLookAt = actionKey<LookAtInfo, EmptyMsg>(COMPONENT, "LookAt") {
        requireNotNull(it?.location) { "A look-at needs a location" }
        KeyManager.getInstance().report(KeyLookAtInfo, it!!.copy())
        EmptyMsg()
    }

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(
        KeyConnection, KeyIsFlying, KeyAircraftLocation, KeyHomeLocation, KeyGoHomeHeight, KeyHeightLimit,
        KeyStartTakeoff, KeyStartAutoLanding, KeyLookAtInfo, KeyLookAt,
    )
}

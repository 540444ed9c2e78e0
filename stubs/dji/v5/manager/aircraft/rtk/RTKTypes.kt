// Stand-in for the DJI Mobile SDK v5 (the RTK types of dji.v5.manager.aircraft.rtk) for running on
// the JVM: plain holders of what the RTK centre reports.
package dji.v5.manager.aircraft.rtk

import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource

/** Where the RTK reference (base) station is, as the aircraft's RTK module reports it. */
data class RTKLocationInfo(var baseStationLocation: LocationCoordinate3D? = null)

data class RTKSystemState(
    var rtkConnected: Boolean = true,
    var rtkHealthy: Boolean = true,
    var isRTKEnabled: Boolean = false,
    var rtkReferenceStationSource: RTKReferenceStationSource = RTKReferenceStationSource.NONE,
    var isRTKMaintainAccuracyEnabled: Boolean = false,
)

fun interface RTKLocationInfoListener {
    fun onUpdate(newValue: RTKLocationInfo)
}

fun interface RTKSystemStateListener {
    fun onUpdate(newValue: RTKSystemState)
}

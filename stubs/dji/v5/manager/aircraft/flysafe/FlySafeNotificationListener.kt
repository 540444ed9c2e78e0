// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.FlySafeNotificationListener)
// for running on the JVM: hears the fly-safe notices the aircraft reports.
package dji.v5.manager.aircraft.flysafe

import dji.v5.manager.aircraft.flysafe.info.FlySafeReturnToHomeInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeSeriousWarningInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeTipInformation
import dji.v5.manager.aircraft.flysafe.info.FlySafeWarningInformation
import dji.v5.manager.aircraft.flysafe.info.FlyZoneInformation

interface FlySafeNotificationListener {
    fun onWarningNotificationUpdate(info: FlySafeWarningInformation) {}
    fun onSeriousWarningNotificationUpdate(info: FlySafeSeriousWarningInformation) {}
    fun onReturnToHomeNotificationUpdate(info: FlySafeReturnToHomeInformation) {}
    fun onTipNotificationUpdate(info: FlySafeTipInformation) {}
    fun onSurroundingFlyZonesUpdate(infos: List<FlyZoneInformation>) {}
}

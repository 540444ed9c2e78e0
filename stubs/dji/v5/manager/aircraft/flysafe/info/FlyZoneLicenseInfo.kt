// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo, a
// fly-zone unlock licence) for running on the JVM: its id and whether it is enabled.
package dji.v5.manager.aircraft.flysafe.info

data class FlyZoneLicenseInfo(var licenseId: Int = 0, var isEnabled: Boolean = false)

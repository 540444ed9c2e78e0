// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo, a
// fly-zone unlock licence) for running on the JVM. The code names no member of it.
package dji.v5.manager.aircraft.flysafe.info

class FlyZoneLicenseInfo

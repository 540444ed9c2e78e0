// Stand-in for the DJI Mobile SDK v5 (the diagnostic types of dji.v5.manager.diagnostic) for running
// on the JVM. The code names no member of these types.
package dji.v5.manager.diagnostic

class DJIDeviceHealthInfo

class DJIDeviceStatus

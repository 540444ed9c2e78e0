// Stand-in for the DJI Mobile SDK v5 (the RTK types of dji.v5.manager.aircraft.rtk) for running on
// the JVM. The code names no member of these types.
package dji.v5.manager.aircraft.rtk

class RTKLocationInfo

class RTKSystemState

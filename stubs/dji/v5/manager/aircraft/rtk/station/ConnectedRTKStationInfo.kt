// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.rtk.station.ConnectedRTKStationInfo)
// for running on the JVM: the connected base station's id, name and signal level.
package dji.v5.manager.aircraft.rtk.station

data class ConnectedRTKStationInfo(var stationId: Int = 0, var stationName: String = "", var signalLevel: Int = 0)

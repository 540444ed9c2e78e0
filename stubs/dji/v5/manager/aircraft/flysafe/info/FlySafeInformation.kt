// Stand-in for the DJI Mobile SDK v5 (the fly-safe notices and fly-zone types of
// dji.v5.manager.aircraft.flysafe.info) for running on the JVM: plain holders of what they are given.
package dji.v5.manager.aircraft.flysafe.info

data class FlySafeWarningInformation(var description: String = "")

data class FlySafeSeriousWarningInformation(var description: String = "")

data class FlySafeReturnToHomeInformation(var description: String = "")

data class FlySafeTipInformation(var description: String = "")

data class FlyZoneInformation(var flyZoneID: Int = 0, var name: String = "", var latitude: Double = 0.0, var longitude: Double = 0.0, var radius: Double = 0.0)

/** The fly-safe database: its name, size in bytes, when it was imported and how it upgrades. */
data class FlySafeDatabaseInfo(
    var databaseName: String = "",
    var databaseSize: Long = 0,
    var databaseTimeStamp: Long = 0,
    var flySafeDatabaseUpgradeMode: dji.v5.manager.aircraft.flysafe.FlySafeDatabaseUpgradeMode? = null,
)

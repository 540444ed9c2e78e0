// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flysafe.FlySafeDatabaseUpgradeMode)
// for running on the JVM.
package dji.v5.manager.aircraft.flysafe

/** The upgrade mode of the fly-safe database. */
enum class FlySafeDatabaseUpgradeMode {
    AUTO,
    MANUAL,
    UNKNOWN,
}

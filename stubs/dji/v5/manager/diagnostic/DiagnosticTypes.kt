// Stand-in for the DJI Mobile SDK v5 (the diagnostic types of dji.v5.manager.diagnostic) for running
// on the JVM: plain holders of what the aircraft reports.
package dji.v5.manager.diagnostic

/** One health item the aircraft reports: its code, title, description and warning level. */
data class DJIDeviceHealthInfo(
    val informationCode: String,
    val title: String,
    val description: String,
    val warningLevel: WarningLevel,
)

/** The aircraft's overall status: its code, description and warning level. */
data class DJIDeviceStatus(
    val statusCode: String,
    val description: String,
    val warningLevel: WarningLevel,
)

enum class WarningLevel {
    NORMAL,
    NOTICE,
    CAUTION,
    WARNING,
    SERIOUS_WARNING,
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.flightrecord.FlightLogManager, where
// the SDK keeps flight records and FlyClog logs) for running on the JVM: folders of the SDK's
// context (see ContextUtil).
package dji.v5.manager.aircraft.flightrecord

import dji.v5.utils.common.ContextUtil
import java.io.File

class FlightLogManager private constructor() {
    val flightRecordPath: String
        get() = folder("FlightRecord")

    val flyClogPath: String
        get() = folder("FlyClog")

    private fun folder(name: String): String =
        File(ContextUtil.getContext().filesDir, "DJI/$name").apply { mkdirs() }.path

    companion object {
        private val instance = FlightLogManager()

        @JvmStatic
        fun getInstance(): FlightLogManager = instance
    }
}

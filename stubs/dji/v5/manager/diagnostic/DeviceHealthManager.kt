// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.diagnostic.DeviceHealthManager) for running on
// the JVM: it keeps the health items the aircraft last reported (none before any) and tells them to
// its listeners.
package dji.v5.manager.diagnostic

import java.util.concurrent.CopyOnWriteArrayList

class DeviceHealthManager private constructor() {

    fun interface DJIDeviceHealthInfoChangeListener {
        fun onDeviceHealthInfoUpdate(infos: List<DJIDeviceHealthInfo>)
    }

    @Volatile
    private var current: List<DJIDeviceHealthInfo> = emptyList()
    private val listeners = CopyOnWriteArrayList<DJIDeviceHealthInfoChangeListener>()

    fun getCurrentDJIDeviceHealthInfos(): List<DJIDeviceHealthInfo> = current

    fun addDJIDeviceHealthInfoChangeListener(listener: DJIDeviceHealthInfoChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeDJIDeviceHealthInfoChangeListener(listener: DJIDeviceHealthInfoChangeListener) {
        listeners.remove(listener)
    }

    /** What the aircraft reports. */
    fun report(infos: List<DJIDeviceHealthInfo>) {
        current = infos
        listeners.forEach { it.onDeviceHealthInfoUpdate(infos) }
    }

    companion object {
        private val instance = DeviceHealthManager()

        @JvmStatic
        fun getInstance(): DeviceHealthManager = instance
    }
}

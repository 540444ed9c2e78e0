// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.diagnostic.DeviceStatusManager) for running on
// the JVM: it keeps the status the aircraft last reported (a fault-free one before any) and tells
// each change to its listeners.
package dji.v5.manager.diagnostic

import java.util.concurrent.CopyOnWriteArrayList

class DeviceStatusManager private constructor() {

    fun interface DJIDeviceStatusChangeListener {
        fun onDeviceStatusUpdate(from: DJIDeviceStatus?, to: DJIDeviceStatus?)
    }

    @Volatile
    private var current: DJIDeviceStatus? = DJIDeviceStatus("NORMAL", "Normal", WarningLevel.NORMAL)
    private val listeners = CopyOnWriteArrayList<DJIDeviceStatusChangeListener>()

    fun getCurrentDJIDeviceStatus(): DJIDeviceStatus? = current

    fun addDJIDeviceStatusChangeListener(listener: DJIDeviceStatusChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeDJIDeviceStatusChangeListener(listener: DJIDeviceStatusChangeListener) {
        listeners.remove(listener)
    }

    /** What the aircraft reports. */
    fun report(status: DJIDeviceStatus) {
        val from = current
        current = status
        if (from != status) listeners.forEach { it.onDeviceStatusUpdate(from, status) }
    }

    companion object {
        private val instance = DeviceStatusManager()

        @JvmStatic
        fun getInstance(): DeviceStatusManager = instance
    }
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.perception.PerceptionManager) for
// running on the JVM: the perception settings it is given are kept in one PerceptionInfo, and each
// change is told to the perception information listeners. A negative distance is refused.
package dji.v5.manager.aircraft.perception

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import dji.v5.manager.aircraft.perception.data.PerceptionInfo
import dji.v5.manager.aircraft.perception.listener.PerceptionInformationListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every setting stays in one in-memory PerceptionInfo and reaches no aircraft, unlike the SDK,
 * which applies it on the connected aircraft; each call succeeds at once unless a distance is
 * negative.
 */
class PerceptionManager private constructor() {

    private val info = PerceptionInfo()
    private val listeners = CopyOnWriteArrayList<PerceptionInformationListener>()

    fun addPerceptionInformationListener(listener: PerceptionInformationListener) {
        listeners.addIfAbsent(listener)
        listener.onUpdate(snapshot())
    }

    fun removePerceptionInformationListener(listener: PerceptionInformationListener) { listeners.remove(listener) }

    fun setObstacleAvoidanceEnabled(enabled: Boolean, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        change(callback) { info.obstacleAvoidanceEnabled[direction.name] = enabled }

    fun setRadarObstacleAvoidanceEnabled(enabled: Boolean, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        change(callback) { info.radarObstacleAvoidanceEnabled[direction.name] = enabled }

    fun setObstacleAvoidanceType(type: ObstacleAvoidanceType, callback: CommonCallbacks.CompletionCallback) =
        change(callback) { info.obstacleAvoidanceType = type }

    fun setObstacleAvoidanceWarningDistance(distance: Double, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        if (distance < 0) callback.onFailure(negative(distance)) else change(callback) { info.warningDistance[direction.name] = distance }

    fun setObstacleAvoidanceBrakingDistance(distance: Double, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        if (distance < 0) callback.onFailure(negative(distance)) else change(callback) { info.brakingDistance[direction.name] = distance }

    fun setVisionPositioningEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        change(callback) { info.visionPositioningEnabled = enabled }

    fun setPrecisionLandingEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        change(callback) { info.precisionLandingEnabled = enabled }

    private fun change(callback: CommonCallbacks.CompletionCallback, set: () -> Unit) {
        synchronized(info) { set() }
        callback.onSuccess()
        val now = snapshot()
        listeners.forEach { it.onUpdate(now) }
    }

    private fun snapshot() = synchronized(info) {
        info.copy(obstacleAvoidanceEnabled = info.obstacleAvoidanceEnabled.toMutableMap(),
            radarObstacleAvoidanceEnabled = info.radarObstacleAvoidanceEnabled.toMutableMap(),
            warningDistance = info.warningDistance.toMutableMap(), brakingDistance = info.brakingDistance.toMutableMap())
    }

    private fun negative(distance: Double) = StandInError(ErrorType.COMMON, "INVALID_PARAM", "A distance cannot be negative: $distance")

    companion object {
        private val instance = PerceptionManager()

        @JvmStatic
        fun getInstance(): PerceptionManager = instance
    }
}

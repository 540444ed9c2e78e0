/*
 * Exposes the aircraft's perception settings as pass-throughs to the SDK's PerceptionManager
 * singleton, each handing on the caller's completion callback unchanged, and republishes
 * perception info through a LiveData. Updates flow only after addPerceptionInfoListener is called,
 * and onCleared removes the listener. No value is checked or stored here, so the accepted
 * distances and directions are whatever the manager takes.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import dji.v5.manager.aircraft.perception.data.PerceptionInfo
import dji.v5.manager.aircraft.perception.listener.PerceptionInformationListener

class PerceptionVM : DJIViewModel() {

    /**
     * Filled with postValue from the SDK's listener thread, so if several updates arrive before
     * the main thread runs, observers see only the latest.
     */
    val perceptionInfo = MutableLiveData<PerceptionInfo>()

    private val perceptionInfoListener = PerceptionInformationListener { perceptionInfo.postValue(it) }

    /**
     * The same listener instance is used here and in onCleared, and that shared reference is what
     * lets the removal find it.
     */
    fun addPerceptionInfoListener() = PerceptionManager.getInstance().addPerceptionInformationListener(perceptionInfoListener)

    fun setObstacleAvoidanceEnabled(enabled: Boolean, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setObstacleAvoidanceEnabled(enabled, direction, callback)

    fun setRadarObstacleAvoidanceEnabled(enabled: Boolean, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setRadarObstacleAvoidanceEnabled(enabled, direction, callback)

    fun setObstacleAvoidanceType(type: ObstacleAvoidanceType, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setObstacleAvoidanceType(type, callback)

    /**
     * Warning and braking distances are set separately for each direction, and the Double is
     * passed on as given.
     */
    fun setObstacleAvoidanceWarningDistance(distance: Double, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setObstacleAvoidanceWarningDistance(distance, direction, callback)

    fun setObstacleAvoidanceBrakingDistance(distance: Double, direction: PerceptionDirection, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setObstacleAvoidanceBrakingDistance(distance, direction, callback)

    fun setVisionPositioningEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setVisionPositioningEnabled(enabled, callback)

    fun setPrecisionLandingEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        PerceptionManager.getInstance().setPrecisionLandingEnabled(enabled, callback)

    override fun onCleared() {
        PerceptionManager.getInstance().removePerceptionInformationListener(perceptionInfoListener)
    }
}

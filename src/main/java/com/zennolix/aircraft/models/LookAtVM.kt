/*
 * Keeps a list of pin points and sends look-at actions to the flight controller. Points are stored
 * in a thread-safe list, and every change posts a fresh copy to pointInfos, so observers never
 * hold the list that is changed later. lookAt reports its result through the shared toast
 * LiveData.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.manager.KeyManager
import java.util.concurrent.CopyOnWriteArrayList

class LookAtVM : DJIViewModel() {

    /**
     * Copy-on-write, so adds and clears from different threads don't race; pointInfos only ever
     * receives snapshots of it.
     */
    private val points = CopyOnWriteArrayList<LocationCoordinate3D>()

    /** The pin points added so far. */
    val pointInfos = MutableLiveData<List<LocationCoordinate3D>>(emptyList())

    /** The camera that looks at a point. */
    val currentComponentIndexType = MutableLiveData(ComponentIndexType.LEFT_OR_MAIN)

    fun addNewPinPoint(location: LocationCoordinate3D) {
        points.add(location)
        pointInfos.postValue(points.toList())
    }

    fun clearPointInfos() {
        points.clear()
        pointInfos.postValue(emptyList())
    }

    /**
     * Reads neither points nor currentComponentIndexType; the target comes wholly from [info].
     */
    fun lookAt(info: LookAtInfo) {
        KeyManager.getInstance().performAction(FlightControllerKey.KeyLookAt.create(), info,
            object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                override fun onSuccess(t: EmptyMsg) = DJIToastUtil.dJIToastLD.postValue(DJIToastResult(true, "Look at ${info.location}"))
                override fun onFailure(error: IDJIError) = DJIToastUtil.dJIToastLD.postValue(DJIToastResult(false, error.toString()))
            })
    }
}

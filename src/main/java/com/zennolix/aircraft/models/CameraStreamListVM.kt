/*
 * Registers one listener when it is built and removes that same listener in onCleared, so the list
 * LiveData follows the stream manager's camera updates for the life of the view model.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager

/** The cameras whose streams can be shown, as the camera stream manager reports them. */
class CameraStreamListVM : DJIViewModel() {
    val availableCameraListData = MutableLiveData<List<ComponentIndexType>>()

    /**
     * Kept in a field so that onCleared can pass the identical listener object to the remove call.
     */
    private val availableCameraListener = ICameraStreamManager.AvailableCameraUpdatedListener {
        availableCameraListData.postValue(it)
    }

    init {
        MediaDataCenter.getInstance().cameraStreamManager.addAvailableCameraUpdatedListener(availableCameraListener)
    }

    override fun onCleared() {
        MediaDataCenter.getInstance().cameraStreamManager.removeAvailableCameraUpdatedListener(availableCameraListener)
    }
}

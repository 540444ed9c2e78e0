package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.v5.manager.diagnostic.DJIDeviceHealthInfo
import dji.v5.manager.diagnostic.DJIDeviceStatus
import dji.v5.manager.diagnostic.DeviceHealthManager
import dji.v5.manager.diagnostic.DeviceStatusManager

/**
 * The aircraft's health items and status. The getters return the current value and also post it
 * to the LiveData.
 */
class DiagnosticVm : DJIViewModel() {
    val deviceHealthInfos = MutableLiveData<ArrayList<DJIDeviceHealthInfo>>()
    val lastDeviceStatus = MutableLiveData<DJIDeviceStatus?>()
    val currentDeviceStatus = MutableLiveData<DJIDeviceStatus?>()

    private val healthInfoListener = DeviceHealthManager.DJIDeviceHealthInfoChangeListener { infos ->
        deviceHealthInfos.postValue(ArrayList(infos))
    }

    private val statusListener = DeviceStatusManager.DJIDeviceStatusChangeListener { from, to ->
        lastDeviceStatus.postValue(from)
        currentDeviceStatus.postValue(to)
    }

    fun startListenDeviceHealthInfoChange() {
        DeviceHealthManager.getInstance().addDJIDeviceHealthInfoChangeListener(healthInfoListener)
    }

    fun stopListenDeviceHealthInfoChange() {
        DeviceHealthManager.getInstance().removeDJIDeviceHealthInfoChangeListener(healthInfoListener)
    }

    fun getCurrentDeviceHealthInfos(): ArrayList<DJIDeviceHealthInfo> =
        ArrayList(DeviceHealthManager.getInstance().getCurrentDJIDeviceHealthInfos()).also {
            deviceHealthInfos.postValue(it)
        }

    fun startListenDeviceStatusChange() {
        DeviceStatusManager.getInstance().addDJIDeviceStatusChangeListener(statusListener)
    }

    fun stopListenDeviceStatusChange() {
        DeviceStatusManager.getInstance().removeDJIDeviceStatusChangeListener(statusListener)
    }

    fun getCurrentDeviceStatus(): DJIDeviceStatus? =
        DeviceStatusManager.getInstance().getCurrentDJIDeviceStatus().also {
            currentDeviceStatus.postValue(it)
        }
}

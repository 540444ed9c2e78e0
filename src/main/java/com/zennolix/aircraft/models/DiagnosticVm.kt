package com.zennolix.aircraft.models

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import dji.v5.manager.diagnostic.DJIDeviceHealthInfo
import dji.v5.manager.diagnostic.DJIDeviceStatus
import dji.v5.manager.diagnostic.DeviceHealthManager
import dji.v5.manager.diagnostic.DeviceStatusManager
import java.util.concurrent.FutureTask

/**
 * The aircraft's health items and status. The getters return the current value and set it on the
 * LiveData before they return, so a read of the LiveData right after sees it.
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
            deviceHealthInfos.setNow(it)
        }

    fun startListenDeviceStatusChange() {
        DeviceStatusManager.getInstance().addDJIDeviceStatusChangeListener(statusListener)
    }

    fun stopListenDeviceStatusChange() {
        DeviceStatusManager.getInstance().removeDJIDeviceStatusChangeListener(statusListener)
    }

    fun getCurrentDeviceStatus(): DJIDeviceStatus? =
        DeviceStatusManager.getInstance().getCurrentDJIDeviceStatus().also {
            currentDeviceStatus.setNow(it)
        }

    /**
     * LiveData takes a value at once only on the main thread; React methods run on a thread of their
     * own, so from there this waits until the main thread has set it.
     */
    private fun <T> MutableLiveData<T>.setNow(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue
        else FutureTask { value = newValue }.also { Handler(Looper.getMainLooper()).post(it) }.get()
    }
}

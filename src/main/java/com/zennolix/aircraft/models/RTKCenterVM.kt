/*
 * Wraps the SDK's RTKCenter for the aircraft's RTK module. Enabling the module, choosing the
 * reference station source and setting accuracy maintenance all go straight to the singleton, and
 * the last two report through the shared toast. Location info and system state arrive through two
 * listeners that post into the two public LiveData, but only between the matching add and remove
 * calls, which the caller pairs.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.RTKLocationInfo
import dji.v5.manager.aircraft.rtk.RTKLocationInfoListener
import dji.v5.manager.aircraft.rtk.RTKSystemState
import dji.v5.manager.aircraft.rtk.RTKSystemStateListener

class RTKCenterVM : DJIViewModel() {

    val rtkLocationInfoLD = MutableLiveData<RTKLocationInfo>()
    val rtkSystemStateLD = MutableLiveData<RTKSystemState>()

    private val locationInfoListener = RTKLocationInfoListener { rtkLocationInfoLD.postValue(it) }
    private val systemStateListener = RTKSystemStateListener { rtkSystemStateLD.postValue(it) }

    fun setAircraftRTKModuleEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        RTKCenter.getInstance().setAircraftRTKModuleEnabled(enabled, callback)

    /**
     * The toast text carries the source's toString, giving messages of the form "Reference station
     * source <source>: success" or "...: <error>".
     */
    fun setRTKReferenceStationSource(source: RTKReferenceStationSource) =
        RTKCenter.getInstance().setRTKReferenceStationSource(source, toastCallback("Reference station source $source"))

    fun setRTKMaintainAccuracyEnabled(enabled: Boolean) =
        RTKCenter.getInstance().setRTKMaintainAccuracyEnabled(enabled, toastCallback("Maintain accuracy $enabled"))

    /**
     * Each add and remove pair uses the same listener field, so a remove only detaches what the
     * matching add attached.
     */
    fun addRTKLocationInfoListener() = RTKCenter.getInstance().addRTKLocationInfoListener(locationInfoListener)
    fun removeRTKLocationInfoListener() = RTKCenter.getInstance().removeRTKLocationInfoListener(locationInfoListener)
    fun addRTKSystemStateListener() = RTKCenter.getInstance().addRTKSystemStateListener(systemStateListener)
    fun removeRTKSystemStateListener() = RTKCenter.getInstance().removeRTKSystemStateListener(systemStateListener)
}

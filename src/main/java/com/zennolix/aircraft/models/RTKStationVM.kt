/*
 * Manages the app's link to an RTK base station through RTKCenter's station manager: searching,
 * connecting by id, admin login, and reading or changing the station's position, name and
 * password. Search results are mapped into DJIRTKBaseStationConnectInfo items, and the one whose
 * id matches the last successful connect is marked CONNECTED. That id is the only state shared
 * between the connect call and the search listener. The caller attaches and detaches the search,
 * connect status and connected info listeners, while the RTK location listener is attached at
 * construction and removed in onCleared.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.DJIRTKBaseStationConnectInfo
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.rtkbasestation.RTKBaseStationResetPasswordInfo
import dji.sdk.keyvalue.value.rtkbasestation.RTKStationConnetState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.RTKLocationInfo
import dji.v5.manager.aircraft.rtk.RTKLocationInfoListener
import dji.v5.manager.aircraft.rtk.station.ConnectedRTKStationInfo
import dji.v5.manager.aircraft.rtk.station.ConnectedRTKStationInfoListener
import dji.v5.manager.aircraft.rtk.station.RTKStationConnectStatusListener
import dji.v5.manager.aircraft.rtk.station.SearchRTKStationListener

class RTKStationVM : DJIViewModel() {

    val stationListLD = MutableLiveData<List<DJIRTKBaseStationConnectInfo>?>()
    val appStationConnectStatusLD = MutableLiveData<RTKStationConnetState>()
    val appStationConnectedInfoLD = MutableLiveData<ConnectedRTKStationInfo>()
    val stationPositionLD = MutableLiveData<LocationCoordinate3D>()
    val rtkLocationLD = MutableLiveData<RTKLocationInfo>()

    /**
     * Set only in the success callback of startConnectToRTKStation and not reset anywhere in this
     * class, so a station stays marked CONNECTED in later search results until another connect
     * succeeds.
     */
    private var connectedId: Int? = null
    /**
     * A getter, so the station manager is fetched from RTKCenter on each use.
     */
    private val manager get() = RTKCenter.getInstance().rtkStationManager

    private val searchListener = SearchRTKStationListener { list ->
        stationListLD.postValue(list.map {
            DJIRTKBaseStationConnectInfo(it.stationId, it.stationName, it.signalLevel,
                if (it.stationId == connectedId) RTKStationConnetState.CONNECTED else RTKStationConnetState.IDLE)
        })
    }
    private val connectStatusListener = RTKStationConnectStatusListener { appStationConnectStatusLD.postValue(it) }
    private val connectedInfoListener = ConnectedRTKStationInfoListener { appStationConnectedInfoLD.postValue(it) }
    private val rtkLocationListener = RTKLocationInfoListener { rtkLocationLD.postValue(it) }

    init {
        RTKCenter.getInstance().addRTKLocationInfoListener(rtkLocationListener)
    }

    fun startSearchStation() = manager.startSearchRTKStation(toastCallback("Search stations"))
    fun stopSearchStation() = manager.stopSearchRTKStation(toastCallback("Stop searching stations"))

    fun addSearchRTKStationListener() = manager.addSearchRTKStationListener(searchListener)
    fun removeSearchRTKStationListener() = manager.removeSearchRTKStationListener(searchListener)
    fun addStationConnectStatusListener() = manager.addRTKStationConnectStatusListener(connectStatusListener)
    fun removeStationConnectStatusListener() = manager.removeRTKStationConnectStatusListener(connectStatusListener)
    fun addConnectedRTKStationInfoListener() = manager.addConnectedRTKStationInfoListener(connectedInfoListener)
    fun removeConnectedRTKStationInfoListener() = manager.removeConnectedRTKStationInfoListener(connectedInfoListener)

    fun startConnectToRTKStation(stationId: Int) =
        manager.startConnectToRTKStationById(stationId, toastCallback("Connect to station $stationId") { connectedId = stationId })

    fun loginAsAdmin(password: String, callback: CommonCallbacks.CompletionCallback) = manager.loginAsAdmin(password, callback)

    fun setRTKStationPosition(position: LocationCoordinate3D) = manager.setRTKStationPosition(position, toastCallback("Set station position"))

    fun getRTKStationPosition() = manager.getRTKStationPosition(object : CommonCallbacks.CompletionCallbackWithParam<LocationCoordinate3D> {
        override fun onSuccess(t: LocationCoordinate3D) = stationPositionLD.postValue(t)
        // Builds a one-off toast callback only to reuse its failure message. A failed read shows
        // "Get station position: <error>" and posts nothing to stationPositionLD.
        override fun onFailure(error: IDJIError) = toastCallback("Get station position").onFailure(error)
    })

    fun resetRTKStationPosition() = manager.resetRTKStationPosition(toastCallback("Reset station position"))

    fun resetStationPassword(info: RTKBaseStationResetPasswordInfo) = manager.resetStationPassword(info, toastCallback("Reset station password"))

    fun setStationName(name: String) = manager.setStationName(name, toastCallback("Set station name"))

    override fun onCleared() {
        RTKCenter.getInstance().removeRTKLocationInfoListener(rtkLocationListener)
    }
}

package com.zennolix.aircraft.data

import dji.sdk.keyvalue.value.rtkbasestation.RTKStationConnetState

/** One base station a search found, and whether it is the connected one. */
data class DJIRTKBaseStationConnectInfo(
    val baseStationId: Int,
    val name: String,
    val signalLevel: Int,
    var connectStatus: RTKStationConnetState = RTKStationConnetState.IDLE,
)

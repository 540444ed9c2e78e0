/*
 * Starts the aircraft's takeoff and its automatic landing, each by creating the flight
 * controller's action key and running its action. The action's result or error goes unchanged to
 * the caller's callback, through onSuccess or onFailure.
 */
package com.zennolix.aircraft.models

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.et.action
import dji.v5.et.create

class BasicAircraftControlVM : DJIViewModel() {

    fun startTakeOff(callback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>) {
        FlightControllerKey.KeyStartTakeoff.create()
            .action({
                callback.onSuccess(it)
            }, {
                callback.onFailure(it)
            })
    }

    fun startLanding(callback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>) {
        FlightControllerKey.KeyStartAutoLanding.create()
            .action({
                callback.onSuccess(it)
            }, {
                callback.onFailure(it)
            })
    }
}

/*
 * Exposes waypoint mission control to React Native JavaScript by forwarding each bridge call to
 * one WayPointV3VM instance. The calls are upload, start, pause, resume and stop. Each command
 * passes a completion callback that settles the JS promise exactly once: it resolves with a fixed
 * message or rejects with a fixed code and the SDK error description. Data also flows back as
 * device events. Upload progress, mission execute-state and wayline executing-info updates are
 * emitted to JS listeners by name. The two listener fields are registered and unregistered by
 * paired add/remove methods, which JS calls to start and stop receiving those events.
 */
package com.zennolix

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.WayPointV3VM
import com.zennolix.aircraft.util.MapUtils

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo

class WayPointModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        // JavaScript looks this module up under this exact string, so renaming it breaks every JS
        // caller.
        return "WayPointModule"
    }
    /**
     * Each module instance creates its own view model, and every bridge method shares it, so
     * start, pause, resume and stop all act on the same state.
     */
    private val viewModel: WayPointV3VM = WayPointV3VM()

  
    @ReactMethod
    fun pushKMZFileToAircraft(missionPath: String, promise: Promise) {
        // Progress can be reported many times before success or failure, so it is sent as an event
        // instead of through the promise, which can settle only once.
        viewModel.pushKMZFileToAircraft(missionPath, object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
            override fun onProgressUpdate(progress: Double) {
                val progressMap: WritableMap = Arguments.createMap()
                progressMap.putDouble("progress", progress)
                
                // JS receives a map such as {progress: 0.5} and must subscribe to
                // "MissionUploadProgress" to see it.
                reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("MissionUploadProgress", progressMap)
            }

            override fun onSuccess() {
                promise.resolve("Mission Upload Success")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_UPLOAD_ERROR", error.description())
            }
        })
    }
    
    @ReactMethod
    fun startMission(missionId: String, waylineIDs: ReadableArray, promise: Promise) {
        // need to convert String/Double to Int
       val waylineIDs: List<Int> = waylineIDs.toArrayList().map { it.toString().toDouble().toInt() }

        viewModel.startMission(missionId, waylineIDs,  object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission started successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_START_ERROR", error.description())
            }
        })
    }
    
    
    @ReactMethod
    fun startMissionWithBreakPoint(missionId: String, breakPointInfo: ReadableMap, promise: Promise) {
        // The map must hold waylineID and waypointID as integers and progress as a number. A
        // missing key makes the getter throw before the view model is called, so the promise never
        // settles.
        val breakPoint = BreakPointInfo(
            breakPointInfo.getInt("waylineID"),
            breakPointInfo.getInt("waypointID"),
            breakPointInfo.getDouble("progress")
        )
        
        // This uses the startMission overload that takes a breakpoint instead of a wayline list,
        // and resolves with its own message so JS can tell the two starts apart.
        viewModel.startMission(missionId, breakPoint, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission started successfully with breakpoint")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_START_ERROR", error.description())
            }
        })
    }
    
    @ReactMethod
    fun pauseMission(promise: Promise) {
        viewModel.pauseMission( object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission paused successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_PAUSE_ERROR", error.description())
            }
        })
    }
    
    @ReactMethod
    fun resumeMission(promise: Promise) {
        viewModel.resumeMission( object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission resumed successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_RESUME_ERROR", error.description())
            }
        })
    }
    
    @ReactMethod
    fun resumeMissionWithBreakPoint(breakPointInfo: ReadableMap, promise: Promise) {
        // Reads the same three keys as startMissionWithBreakPoint, but no mission ID is passed
        // because resume continues whatever the view model is running.
        val breakPoint = BreakPointInfo(
            breakPointInfo.getInt("waylineID"),
            breakPointInfo.getInt("waypointID"),
            breakPointInfo.getDouble("progress")
        )
        
        viewModel.resumeMission(breakPoint, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission resumed successfully with breakpoint")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_RESUME_ERROR", error.description())
            }
        })
    }


    @ReactMethod
    fun stopMission(missionId: String, promise: Promise) {
        // Unlike pause and resume, stop needs the mission ID.
        viewModel.stopMission(missionId, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Mission stopped successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("MISSION_STOP_ERROR", error.description())
            }
        })
    }

   
    // Kept as fields so the remove methods remove the same instances that the add methods registered.
    // Each execute-state change is converted to a map and emitted as "WaypointMissionExecuteState".
    private val missionStateListener = WaypointMissionExecuteStateListener { executeState ->
        val stateMap: WritableMap = MapUtils.objectToWritableMap(executeState)
        // JS subscribes to "WaypointMissionExecuteState"; the map's keys come from MapUtils'
        // conversion of the state object.
        sendEvent("WaypointMissionExecuteState", stateMap)
    }

    private val waylineExecutingInfoListener = WaylineExecutingInfoListener { info: WaylineExecutingInfo ->
        val infoMap: WritableMap = MapUtils.objectToWritableMap(info)
        // Fires on each executing-info update while this listener is registered, emitting
        // "WaylineExecutingInfoUpdate".
        sendEvent("WaylineExecutingInfoUpdate", infoMap)
    }

    @ReactMethod
    fun addMissionStateListener() {
        viewModel.addMissionStateListener(missionStateListener)
    }

    @ReactMethod
    fun removeMissionStateListener() {
        viewModel.removeMissionStateListener(missionStateListener)
    }
    
    @ReactMethod
    fun addWaylineExecutingInfoListener() {
        viewModel.addWaylineExecutingInfoListener(waylineExecutingInfoListener)
    }
    
    @ReactMethod
    fun removeWaylineExecutingInfoListener() {
        viewModel.removeWaylineExecutingInfoListener(waylineExecutingInfoListener)
    }
    
    
    /**
     * Shared by both listener fields; the upload progress callback emits through the same emitter
     * inline.
     */
    private fun sendEvent(eventName: String, params: WritableMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }


}

/*
 * Bridges a MopVM to React Native. JavaScript's connect, readData, sendData and stopMop calls go
 * straight to the view model, and data comes back through two LiveData observers that re-emit as
 * the "receiveMessage" and "pipelineMapUpdate" device events. init and destroy post their work to
 * the main looper, because LiveData's observeForever and removeObserver must run on the main
 * thread. destroy detaches the same observer instances that init attached, and it does not undo
 * initListener.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.MopVM

import dji.sdk.keyvalue.value.mop.PipelineDeviceType
import dji.sdk.keyvalue.value.mop.TransmissionControlType
import dji.v5.manager.mop.Pipeline
import dji.v5.utils.common.DJIExecutor

import java.util.concurrent.ExecutorService

class MopModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "MopModule"
    }
    /**
     * Each module instance owns its own view model, so pipeline state is not shared with other
     * modules.
     */
    private val mopVm: MopVM = MopVM()
    private val executorService: ExecutorService = DJIExecutor.getExecutorFor(DJIExecutor.Purpose.URGENT)

    // Kept as fields so destroy() removes the same instances that init() registered
    private val receiveMessageObserver = Observer<String> { str ->
        sendEvent("receiveMessage", str)
    }

    /**
     * A WritableMap cannot hold a Pipeline, so each entry is flattened to a string. For example,
     * {3 → pipeline} becomes {"3": pipeline.toString()}.
     */
    private val pipelineMapObserver = Observer<Map<Int, Pipeline>> { map ->
        val result = Arguments.createMap()
        map.forEach { (id, value) ->
            result.putString(id.toString(), value.toString())
        }
        sendEvent("pipelineMapUpdate", result)
    }

    @ReactMethod
    fun init() {
        Handler(Looper.getMainLooper()).post {
            // The view model's listeners start before the observers are attached, inside the same
            // posted block.
            mopVm.initListener()
            // 监听数据
            mopVm.getReceiveMessageLiveData().observeForever(receiveMessageObserver)

            mopVm.getPipelineMapLivData().observeForever(pipelineMapObserver)
        }
    }

    @ReactMethod
    fun destroy() {
        Handler(Looper.getMainLooper()).post {
            // 移除状态监听
            mopVm.getReceiveMessageLiveData().removeObserver(receiveMessageObserver)
            // 移除状态监听
            mopVm.getPipelineMapLivData().removeObserver(pipelineMapObserver)
        }
    }

    @ReactMethod
    fun connect(
        id: Int,
        deviceType: String,
        transmissionControlType: String,
        isUseForDown: Boolean
    ) {
        // valueOf needs the exact enum constant name and throws IllegalArgumentException
        // otherwise. That exception is not caught here, so it happens before the view model is
        // called.
        mopVm.connect(
            id,
            PipelineDeviceType.valueOf(deviceType),
            TransmissionControlType.valueOf(transmissionControlType),
            isUseForDown
        )
    }

    @ReactMethod
    fun readData() {
        mopVm.readData()
    }

    @ReactMethod
    fun sendData(data: String) {
        // Kotlin's toByteArray encodes in UTF-8, so non-ASCII text takes more than one byte per
        // character.
        mopVm.sendData(data.toByteArray())
    }

    @ReactMethod
    fun stopMop() {
        mopVm.stopMop()
    }

    /**
     * There are two overloads because emit takes an untyped payload, and the observers produce
     * either a plain string or a map.
     */
    private fun sendEvent(eventName: String, params: String) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    private fun sendEvent(eventName: String, params: WritableMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}

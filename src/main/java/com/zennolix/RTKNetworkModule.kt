/*
 * Bridges network RTK services to React Native: JS calls are forwarded to an RTKNetworkVM, and
 * four of its LiveData streams are relayed to JS as device events. After init() attaches the
 * observers on the main thread, service state and coordinate system changes are sent as toString()
 * text, error messages as plain strings, and custom network settings as a WritableMap built by
 * MapUtils; destroy() detaches the same observer instances. Start and stop calls for the custom,
 * QX and CMCC services each settle a promise from the SDK completion callback, while settings
 * updates and the coordinate system query return nothing to JS.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.RTKNetworkVM
import com.zennolix.aircraft.util.MapUtils

import dji.rtk.CoordinateSystem
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class RTKNetworkModule(reactContext: ReactApplicationContext) :
ReactContextBaseJavaModule(reactContext){

    /**
     * A single view model shared by every bridge method and by the four observers.
     */
    private val rtkNetworkVM: RTKNetworkVM = RTKNetworkVM()
    private val context: ReactApplicationContext = reactContext

    // Shared by init() and destroy() so the same instances are registered and removed.
    private val rtkStateObserver = Observer<RTKServiceState> { state ->
        sendEvent(context, "rtkStateChanged", state.toString())
    }
    private val rtkErrorMsgObserver = Observer<String> { msg ->
        sendEvent(context, "rtkErrorMsgChanged", msg!!)
    }
    /**
     * The settings object is flattened to a WritableMap by MapUtils before it is emitted.
     */
    private val customNetworkRTKSettingsObserver = Observer<RTKCustomNetworkSetting> { settings ->
        val map = MapUtils.objectToWritableMap(settings)
        sendEvent(context, "customNetworkRTKSettingsChanged", map)
    }
    /**
     * Sends the coordinate system as its toString() text rather than as a map.
     */
    private val qxNetworkCoordinateSystemObserver = Observer<CoordinateSystem> { coordinateSystem ->
        sendEvent(context, "qxNetworkCoordinateSystemChanged", coordinateSystem.toString())
    }

    @ReactMethod
    fun init() {
        // All four registrations share one main-thread post, since observeForever requires the
        // main thread; they take effect after init() returns, and repeating init() does not attach
        // duplicates.
        Handler(Looper.getMainLooper()).post {
            rtkNetworkVM.currentRTKState.observeForever(rtkStateObserver)
            rtkNetworkVM.currentRTKErrorMsg.observeForever(rtkErrorMsgObserver)
            rtkNetworkVM.currentCustomNetworkRTKSettings.observeForever(customNetworkRTKSettingsObserver)
            rtkNetworkVM.currentQxNetworkCoordinateSystem.observeForever(qxNetworkCoordinateSystemObserver)
        }
    }


    @ReactMethod
    fun destroy() {
        // Queued behind any pending init() post on the main looper, so observers attached there
        // are removed afterwards.
        Handler(Looper.getMainLooper()).post {
            rtkNetworkVM.currentRTKState.removeObserver(rtkStateObserver)
            rtkNetworkVM.currentRTKErrorMsg.removeObserver(rtkErrorMsgObserver)
            rtkNetworkVM.currentCustomNetworkRTKSettings.removeObserver(customNetworkRTKSettingsObserver)
            rtkNetworkVM.currentQxNetworkCoordinateSystem.removeObserver(qxNetworkCoordinateSystemObserver)
        }
    }


    override fun getName(): String {
        return "RTKNetworkModule"
    }

    @ReactMethod
    fun startCustomNetworkRTKService(promise: Promise) {
        // Resolves the promise with true on success; on failure it rejects with the error code as
        // text and the error description. The stop, QX and CMCC methods below settle their
        // promises the same way.
        rtkNetworkVM.startCustomNetworkRTKService(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }

        })
    }

    @ReactMethod
    fun stopCustomNetworkRTKService(promise: Promise) {
        rtkNetworkVM.stopCustomNetworkRTKService(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }
        }
        )
    }

    @ReactMethod
    fun setCustomNetworkRTKSettings(settings: ReadableMap) {
        // Builds the SDK setting from the JS keys ip, port, username, password and mountPoint.
        // Each null string value becomes an empty string through ?:, while port is read with
        // getInt and has no fallback.
        val setting = RTKCustomNetworkSetting()
        setting.serverAddress = settings.getString("ip") ?: ""
        setting.port = settings.getInt("port")
        setting.userName = settings.getString("username") ?: ""
        setting.password = settings.getString("password") ?: ""
        setting.mountPoint = settings.getString("mountPoint") ?: ""
        rtkNetworkVM.setCustomNetworkRTKSettings(setting)
    }

    @ReactMethod
    fun startQXNetworkRTKService(coordinateSystem: String, promise: Promise) {
        // The name must match a CoordinateSystem constant; valueOf throws on an unknown name
        // before the service is started, so neither callback runs in that case.
        val system = CoordinateSystem.valueOf(coordinateSystem)
        rtkNetworkVM.startQXNetworkRTKService(system, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }

        })
    }

    @ReactMethod
    fun stopQXNetworkRTKService(promise: Promise) {
        rtkNetworkVM.stopQXNetworkRTKService(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun getQXNetworkRTKCoordinateSystem() {
        // Takes no promise or callback, so JS receives no result from this call itself.
        rtkNetworkVM.getQXNetworkRTKCoordinateSystem()
    }

    @ReactMethod
    fun startCMCCRTKService(coordinateSystem: String, promise: Promise) {
        // Same name lookup as the QX start: an unmatched string throws before the view model is
        // called.
        val system = CoordinateSystem.valueOf(coordinateSystem)
        rtkNetworkVM.startCMCCRTKService(system, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(),error.description())
            }

        })
    }

    @ReactMethod
    fun stopCMCCRTKService(promise: Promise) {
        rtkNetworkVM.stopCMCCRTKService(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    /**
     * params is Any so one helper can emit both plain strings and WritableMaps as the event
     * payload.
     */
    private fun sendEvent(
        reactContext: ReactContext,
        eventName: String,
        params: Any
    ) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}

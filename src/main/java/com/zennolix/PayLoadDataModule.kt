/*
 * Bridges a PayLoadDataVM. JavaScript selects a payload index, sends text as bytes, and subscribes
 * event names to the view model's single receive-message LiveData. Each subscribed name gets its
 * own observer, which re-emits every received string under that name, so two names receive the
 * same messages. eventObservers links names to observers so that removal detaches the right one.
 * Attaching and detaching are posted to the main looper.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.PayLoadDataVM

import dji.v5.manager.aircraft.payload.PayloadIndexType

class PayLoadDataModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PayLoadDataModule"
    }
    private val payLoadDataVM = PayLoadDataVM()

    // Registered observers per event name, so they can be removed again
    private val eventObservers = HashMap<String, Observer<String>>()

    @ReactMethod
    fun initPayloadDataListener(payloadIndexType:String) {
        // valueOf throws for any string that is not an exact PayloadIndexType constant name.
        payLoadDataVM.initPayloadDataListener(PayloadIndexType.valueOf(payloadIndexType))
    }

    @ReactMethod
    fun sendMessageToPayLoadSdk(message:String) {
        payLoadDataVM.sendMessageToPayLoadSdk(message.toByteArray())
    }

    @ReactMethod
    fun addEventListener(eventName: String, promise: Promise) {
        // The promise settles inside the observer, so it resolves on the first received message,
        // not when registration happens. A Promise settles only once, so later messages only emit
        // events.
        val observer = Observer<String> { str ->
            sendEvent(eventName, str)
            promise.resolve(true)
        }
        // Only one observer is kept per name; a repeat call overwrites the entry and detaches the
        // earlier observer from the LiveData.
        eventObservers.put(eventName, observer)?.let { previous ->
            Handler(Looper.getMainLooper()).post { payLoadDataVM.getReceiveMessageLiveData().removeObserver(previous) }
        }
        Handler(Looper.getMainLooper()).post { payLoadDataVM.getReceiveMessageLiveData().observeForever(observer) }
    }

    @ReactMethod
    fun removeEventListener(eventName: String, promise: Promise) {
        // Removing an unknown name does nothing, but the promise still resolves true.
        eventObservers.remove(eventName)?.let { observer ->
            Handler(Looper.getMainLooper()).post { payLoadDataVM.getReceiveMessageLiveData().removeObserver(observer) }
        }
        promise.resolve(true)
    }

    private fun sendEvent(eventName: String, params: String ) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}

/*
 * Exposes playback control of one VideoPlayVM to JavaScript. seek, pause, resume and stop each
 * pass the view model a completion callback that settles the JS promise. It resolves true on
 * success, or rejects with the error's code and description. Registering and removing
 * playback-state listeners returns nothing to JavaScript. showTime answers synchronously. Every
 * method works on the same view model instance, so removeAllListener acts on the instance that
 * addVideoPlayStateListener registered with.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.VideoPlayVM
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class VideoPlayModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * One instance for the module's lifetime, shared by every bridge method.
     */
    private val videoPlayVM = VideoPlayVM()
    override fun getName(): String {
        return "VideoPlayModule"
    }

    @ReactMethod
    fun addVideoPlayStateListener(){
        videoPlayVM.addVideoPlayStateListener()
    }

    @ReactMethod
    fun removeAllListener(){
        videoPlayVM.removeAllListener()
    }

    @ReactMethod
    fun seek(position: Int, promise: Promise) {
        // The promise settles only when the view model calls back; if it never does, the JS call
        // stays pending.
        videoPlayVM.seek(position, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                // The error code becomes the rejection code and the description becomes the
                // message, the same way in all four control methods.
                promise.reject(error.errorCode(), error.description())
            }
        })
    }

    @ReactMethod
    fun pause(promise: Promise) {
        videoPlayVM.pause(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode(), error.description())
            }
        })
    }

    @ReactMethod
    fun resume(promise: Promise) {
        videoPlayVM.resume(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode(), error.description())
            }
        })
    }

    @ReactMethod
    fun stop(promise: Promise) {
        videoPlayVM.stop(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode(), error.description())
            }
        })
    }

    @ReactMethod
    fun showTime(time: Int, promise: Promise) {
        // Resolves at once with the view model's return value, without waiting on a callback.
        promise.resolve(videoPlayVM.showTime(time))
    }


}

/*
 * Exposes a MultiVideoChannelVM to JavaScript. The void methods forward initialisation, reset and
 * add/remove listener calls unchanged. The promise methods take a snapshot of the view model's
 * current state and convert it into bridge arrays. getAllVideoChannels yields one map per channel,
 * with its toString under "channelType". The two stream-source getters yield one map per source,
 * with its streamId as a string. A missing value resolves as an empty array, and the promise is
 * only rejected, with code "ERROR", when an exception is thrown.
 */
package com.zennolix

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.zennolix.aircraft.models.MultiVideoChannelVM

import dji.v5.common.video.stream.StreamSource

import java.util.concurrent.CopyOnWriteArrayList

class MultiVideoChannelModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "MultiVideoChannelModule"
    }
    private val multiVideoChannelVM: MultiVideoChannelVM = MultiVideoChannelVM()

    @ReactMethod
    fun initMultiVideoChannels() {
        multiVideoChannelVM.initMultiVideoChannels()
    }

    @ReactMethod
    fun removeStreamSourceListener() {
        multiVideoChannelVM.removeStreamSourceListener()
    }

    @ReactMethod
    fun resetMultiVideoChannels(){
        multiVideoChannelVM.resetMultiVideoChannels()
    }

    @ReactMethod
    fun getAllVideoChannels(promise: Promise){
        try {
            // This may be null. The safe-call forEach below then skips it, and an empty array is
            // resolved.
            val channels = multiVideoChannelVM.allVideoChannels
            val videoChannels = Arguments.createArray()
            channels?.forEach(){channel ->
                val fillMap = Arguments.createMap()
                fillMap.putString("channelType", channel.toString())
                videoChannels.pushMap(fillMap)
            }
            promise.resolve(videoChannels)
        }catch (e:Exception){
            // The exception message may be null, so JavaScript can receive a rejection with no
            // text.
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun initChannelStateListener() {
        multiVideoChannelVM.initChannelStateListener()
    }

    @ReactMethod
    fun removeChannelStateListener() {
        multiVideoChannelVM.removeChannelStateListener()
    }

    @ReactMethod
    fun addConnectionListener() {
        multiVideoChannelVM.addConnectionListener()
    }

    @ReactMethod
    fun removeConnectionListener() {
        multiVideoChannelVM.removeConnectionListener()
    }

    @ReactMethod
    fun getVideoStreamSources(promise: Promise){
        try {
            // This is the holder's current value at call time, which is null if none has been set
            // yet. The converter turns null into an empty array.
            val videoStreamSources = multiVideoChannelVM.videoStreamSources.value
            promise.resolve(convertStreamSourcesToWritableArray(videoStreamSources))
        } catch (e:Exception) {
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun getAvailableVideoStreamSources(promise: Promise){
        try {
            val availableVideoStreamSources = multiVideoChannelVM.availableVideoStreamSources.value
            promise.resolve(convertStreamSourcesToWritableArray(availableVideoStreamSources))
        } catch (e:Exception) {
            promise.reject("ERROR", e.message)
        }
    }

    private fun convertStreamSourceToWritableMap(streamSource : StreamSource): WritableMap {
        val writableMap = Arguments.createMap()
        // The id is sent as text, for example a streamId of 1 becomes "1".
        writableMap.putString("streamId", streamSource.streamId.toString())
        return writableMap
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so sources added or removed during
     * conversion do not throw.
     */
    private fun convertStreamSourcesToWritableArray(streamSources: CopyOnWriteArrayList<StreamSource>?): WritableArray {
        val writableArray = Arguments.createArray()
        streamSources?.forEach { streamSource ->
            writableArray.pushMap(convertStreamSourceToWritableMap(streamSource))
        }
        return writableArray
    }
}

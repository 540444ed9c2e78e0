/*
 * Exposes a drone camera's media functions to React Native JavaScript, either by forwarding calls
 * to a MediaVM instance or by calling the SDK's media manager directly. init() registers three
 * LiveData observers on the main thread and then starts the view model. While registered, those
 * observers turn each update into a device event for JS. destroy() removes the same observers
 * before tearing the view model down, so init() must come first for any events to flow.
 * Promise-based methods settle their promise from the SDK's success or failure callback.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.MediaVM
import com.zennolix.aircraft.util.MapUtils

import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileListData
import dji.v5.manager.datacenter.media.MediaFileListState

class MediaModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /**
   * Single view model owned by this module; every method and observer here works on this one
   * instance.
   */
  private val mediaVm = MediaVM()

  // Kept as fields so that destroy() removes the same instances that init() registered
  private val mediaFileListDataObserver = Observer<MediaFileListData> { sendEvent("mediaFileListDataUpdate", MapUtils.objectToWritableMap(it)) }
  /**
   * Like the observer above, it converts each update with MapUtils.objectToWritableMap and emits
   * it under a fixed event name, so JS listeners must subscribe to these exact strings.
   */
  private val fileListStateObserver = Observer<MediaFileListState> { sendEvent("fileListStateUpdate", MapUtils.objectToWritableMap(it)) }
  /**
   * The playback flag is a Boolean, not an object, yet it goes through the same
   * objectToWritableMap conversion.
   */
  private val playBackObserver = Observer<Boolean> { sendEvent("isPlayBackUpdate", MapUtils.objectToWritableMap(it)) }

  override fun getName() = "MediaModule"

  @ReactMethod
  fun init() {
    // The work is posted to the main looper, so init() returns to JS before the observers are
    // attached. Attaching them before mediaVm.init() lets updates made during initialization reach
    // JS.
    Handler(Looper.getMainLooper()).post {
      mediaVm.mediaFileListData.observeForever(mediaFileListDataObserver)
      mediaVm.fileListState.observeForever(fileListStateObserver)
      mediaVm.isPlayBack().observeForever(playBackObserver)

      mediaVm.init()
    }
  }


  @ReactMethod
  fun destroy() {
    // LiveData observers may only be removed on the main thread
    Handler(Looper.getMainLooper()).post {
      // Observers are detached before mediaVm.destroy(), so changes made during teardown are not
      // forwarded to JS.
      mediaVm.mediaFileListData.removeObserver(mediaFileListDataObserver)
      mediaVm.fileListState.removeObserver(fileListStateObserver)
      mediaVm.isPlayBack().removeObserver(playBackObserver)

      mediaVm.destroy()
    }
  }

  /**
   * Gives JS no result; the index and count go to MediaVM unchanged.
   */
  @ReactMethod
  fun pullMediaFileListFromCamera(mediaFileIndex: Int, count: Int) =
    mediaVm.pullMediaFileListFromCamera(mediaFileIndex, count)

  @ReactMethod
  fun getMediaFileList(promise: Promise) {
    // Resolves at once with a snapshot of the list as it stands at call time.
    promise.resolve(MapUtils.objectToWritableMap(mediaVm.mediaFileList))
  }

  @ReactMethod
  fun setMediaFileXMPCustomInfo(info: String, promise: Promise) {
    // Goes straight to the SDK media manager and bypasses mediaVm; the string is stored as custom
    // XMP information.
    MediaDataCenter.getInstance().mediaManager.setMediaFileXMPCustomInfo(
      info,
      object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
          promise.resolve("Success")
        }

        override fun onFailure(error: IDJIError) {
          // The rejection code is always the literal "error", and the SDK's description goes in
          // the message.
          promise.reject("error", "error is ${error.description()}")
        }
      })
  }

  @ReactMethod
  fun getMediaFileXMPCustomInfo(promise: Promise) {
    MediaDataCenter.getInstance().mediaManager.getMediaFileXMPCustomInfo(
      object : CommonCallbacks.CompletionCallbackWithParam<String> {
        override fun onSuccess(s: String) {
          promise.resolve(s)
        }

        override fun onFailure(error: IDJIError) {
          promise.reject("error", "error is ${error.description()}")
        }
      })
  }

  @ReactMethod()
  fun setComponentIndex(index: String) {
    // Enum valueOf is exact and case-sensitive, so a string that doesn't match a constant name
    // throws IllegalArgumentException instead of settling anything.
    mediaVm.setComponentIndex(ComponentIndexType.valueOf(index))
  }

  @ReactMethod()
  fun setStorage(location: String) {
    // Same exact-name rule as setComponentIndex: an unknown location string throws.
    mediaVm.setStorage(CameraStorageLocation.valueOf(location))
  }

  @ReactMethod
  fun enable(promise: Promise) {
    // Enable and disable call the SDK media manager directly rather than going through mediaVm.
    MediaDataCenter.getInstance().mediaManager.enable(object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve("Success")
      }

      override fun onFailure(error: IDJIError) {
        promise.reject("error", "error is ${error.description()}")
      }
    })
  }


  @ReactMethod
  fun disable(promise: Promise) {
    MediaDataCenter.getInstance().mediaManager.disable(object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve("Success")
      }

      override fun onFailure(error: IDJIError) {
        promise.reject("error", "error is ${error.description()}")
      }
    })
  }

  @ReactMethod
  fun takePhoto(promise: Promise) {
    mediaVm.takePhoto(object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve(null)
      }

      override fun onFailure(error: IDJIError) {
        // Unlike the media-manager methods above, the rejection code here is error.toString()
        // rather than "error".
        promise.reject(error.toString(), error.description())
      }
    })
  }

  @ReactMethod
  fun formatSDCard(promise: Promise) {
    // Resolves with null on success and uses the same error mapping as takePhoto.
    mediaVm.formatSDCard(object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve(null)
      }

      override fun onFailure(error: IDJIError) {
        promise.reject(error.toString(), error.description())
      }
    })
  }

  @ReactMethod
  fun downloadMediaFile(mediaList: ReadableArray) {
    // Each JS map becomes a MediaFile through MapUtils.mapToMediaFile, keeping array order; an
    // empty array yields an empty list that is still passed on.
    val mediaFileList = mutableListOf<MediaFile>()
    (0 until mediaList.size()).forEach {
      mediaFileList.add(
        MapUtils.mapToMediaFile(
          mediaList.getMap(it)
        )
      )
    }

    // No promise is taken, so JS gets no completion or failure result from this call.
    mediaVm.downloadMediaFile(mediaFileList)
  }

  /**
   * Emits through RCTDeviceEventEmitter, where JS receives each payload by matching eventName.
   */
  private fun sendEvent(eventName: String, params: WritableMap) {
    reactApplicationContext
      .getJSModule(
        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
      )
      .emit(eventName, params)
  }
}

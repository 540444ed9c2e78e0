/*
 * Connects an MSDKCrashLogVM to JavaScript. init() subscribes two observers on the main thread,
 * and each one forwards the posted string as a device event; destroy() removes them. updateLogInfo
 * and the crash tests only forward to the view model, and its updates reach JS only while the
 * observers are registered.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.MSDKCrashLogVM

class MSDKCrashLogModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  /**
   * Created together with the module, so it exists before init() and is still there after
   * destroy().
   */
  private val crashLogVm: MSDKCrashLogVM = MSDKCrashLogVM()

  // Kept as fields so destroy() removes the same instances that init() registered.
  private val logInfoObserver = Observer<String?> { message ->
    sendEvent("logInfoUpdate", message!!)
  }

  /**
   * Both observers need a non-null value; a null posted to either stream throws at the !!.
   */
  private val logMsgObserver = Observer<String?> { message ->
    sendEvent("logMsgUpdate", message!!)
  }

  override fun getName(): String {
    return "MSDKCrashLogModule"
  }

  @ReactMethod
  fun init() {
    // Posted to the main looper because LiveData observer registration must happen on the main
    // thread.
    Handler(Looper.getMainLooper()).post {
      crashLogVm.logInfo.observeForever(logInfoObserver)
      crashLogVm.logMsg.observeForever(logMsgObserver)
    }
  }

  @ReactMethod
  fun destroy() {
    Handler(Looper.getMainLooper()).post {
      crashLogVm.logInfo.removeObserver(logInfoObserver)
      crashLogVm.logMsg.removeObserver(logMsgObserver)
    }
  }

  @ReactMethod
  fun updateLogInfo() {
    crashLogVm.updateLogInfo()
  }

  @ReactMethod
  fun testJavaCrash(runInNewThread: Boolean) {
    crashLogVm.testJavaCrash(runInNewThread)
  }

  @ReactMethod
  fun testNativeCrash(runInNewThread: Boolean) {
    crashLogVm.testNativeCrash(runInNewThread)
  }

  private fun sendEvent(eventName: String, params: String) {
    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }
}

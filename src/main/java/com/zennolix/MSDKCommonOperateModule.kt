/*
 * Exposes SDK common operations to JavaScript, forwarding each call to one MSDKCommonOperateVm and
 * reporting completion through a React Promise. Where the SDK gives a completion callback, the
 * promise resolves with true on success, or it rejects with the error code as a string and the
 * error description.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.zennolix.aircraft.models.MSDKCommonOperateVm
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.ldm.LDMExemptModule

class MSDKCommonOperateModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  private val msdkCommonOperateVm = MSDKCommonOperateVm()

  override fun getName(): String {
    return "MSDKCommonOperateModule"
  }

  @ReactMethod
  fun enableLDM(ldmExemptModuleList: ReadableArray, promise: Promise) {
    // Each JS string must match an LDMExemptModule constant name; a null entry or an unknown name
    // throws before the SDK is called.
    val moduleList = Array(ldmExemptModuleList.size()) { i ->
      LDMExemptModule.valueOf(ldmExemptModuleList.getString(i)!!)
    }
    // A foreground activity is required; if there is none, the !! throws.
    msdkCommonOperateVm.enableLDM(currentActivity!!, object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve(true)
      }

      override fun onFailure(error: IDJIError) {
        promise.reject(error.errorCode().toString(), error.description())
      }
    }, *moduleList)
  }

  @ReactMethod
  fun disableLDM(promise: Promise) {
    msdkCommonOperateVm.disableLDM(object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() {
        promise.resolve(true)
      }

      override fun onFailure(error: IDJIError) {
        promise.reject(error.errorCode().toString(), error.description())
      }
    })
  }

  @ReactMethod
  fun registerApp(promise: Promise) {
    msdkCommonOperateVm.registerApp()
    // Resolves as soon as registerApp returns, without waiting for any registration result.
    promise.resolve(true)
  }
}

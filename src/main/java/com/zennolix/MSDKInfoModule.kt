/*
 * Answers JavaScript queries about the SDK by reading properties of one MSDKInfoModel and
 * resolving a Promise with each value. Every method catches any Exception thrown by the read and
 * rejects with the code "ERROR" and the exception's message.
 */
package com.zennolix

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.MSDKInfoModel

class MSDKInfoModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  private val msdkInfoModel: MSDKInfoModel = MSDKInfoModel()

  override fun getName(): String {
    return "MSDKInfoModule"
  }

  @ReactMethod
  fun isDebug(promise: Promise) {
    try {
      promise.resolve(msdkInfoModel.isDebug)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message)
    }
  }

  @ReactMethod
  fun getPackageProductCategory(promise: Promise) {
    try {
      // Resolves with the name string of the enum constant, not the enum object.
      promise.resolve(msdkInfoModel.packageProductCategory.name)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message)
    }
  }

  @ReactMethod
  fun getSDKVersion(promise: Promise) {
    try {
      promise.resolve(msdkInfoModel.sdkVersion)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message)
    }
  }

  @ReactMethod
  fun getBuildVersion(promise: Promise) {
    try {
      promise.resolve(msdkInfoModel.buildVersion)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message)
    }
  }

  @ReactMethod
  fun getCoreInfo(promise: Promise) {
    try {
      val coreInfo = msdkInfoModel.coreInfo
      val result = Arguments.createMap()
      // The core info object is reduced to its toString() text and wrapped in a map under the key
      // "info".
      result.putString("info", coreInfo.toString())
      promise.resolve(result)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message)
    }
  }
}

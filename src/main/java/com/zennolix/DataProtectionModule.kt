/*
 * Bridges a product-improvement consent setting to JS. Reads return the setting through a promise,
 * and writes are fire-and-forget; both go to one DataProtectionVm created with the module.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.DataProtectionVm

class DataProtectionModule internal constructor(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  private val dataProtectionVm: DataProtectionVm = DataProtectionVm()

  override fun getName(): String {
    return "DataProtectionModule"
  }

  // Exported methods
  @ReactMethod
  fun isAgreeToProductImprovement(promise: Promise) {
    promise.resolve(dataProtectionVm.isAgreeToProductImprovement())
  }

  // Exported methods
  @ReactMethod
  fun agreeToProductImprovement(isAgree: Boolean) {
    // No promise is taken here, so JS gets no confirmation or error back from the write.
    dataProtectionVm.agreeToProductImprovement(isAgree)
  }
}

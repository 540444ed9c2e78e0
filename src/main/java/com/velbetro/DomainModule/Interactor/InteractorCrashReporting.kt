/*
 * Forwards crash reporting calls from JavaScript to an interactor that configure builds over a
 * single crash reporting repository. That one repository serves user identification, log messages,
 * custom keys and exception recording. Until configure runs, each forwarding method is a no-op,
 * and none returns a promise, so JavaScript gets no sign whether a call was recorded.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import com.dormetro.nexopskmm.domain.interactors.crashreporting.BuilderInteractorCrashReporting
import com.dormetro.nexopskmm.domain.interactors.crashreporting.IInteractorCrashReporting

class InteractorCrashReporting(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Null until configure runs, and replaced by a fresh interactor on every later configure call.
   */
  private var crashReportingInteractor: IInteractorCrashReporting? = null

  override fun getName() = "InteractorCrashReporting"

  @ReactMethod
  fun configure(promise: Promise) {
    val repo = RepositoryCrashReporting()
    crashReportingInteractor = BuilderInteractorCrashReporting()
      .addIdentifyUser(repo)
      .addLogMessage(repo)
      .addSetCustomKey(repo)
      .addRecordException(repo)
      .build()
    promise.resolve(null)
  }

  @ReactMethod
  fun identifyUser(userId: String) {
    crashReportingInteractor?.identifyUser(userId)
  }

  @ReactMethod
  fun log(message: String) {
    crashReportingInteractor?.log(message)
  }

  @ReactMethod
  fun setCustomKey(key: String, value: String) {
    crashReportingInteractor?.setCustomKey(key, value)
  }

  @ReactMethod
  fun recordException(name: String, message: String, statusCode: Int) {
    // A JavaScript number passed for statusCode is converted to Int by the bridge before it
    // reaches the interactor.
    crashReportingInteractor?.recordException(name, message, statusCode)
  }
}

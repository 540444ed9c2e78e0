/*
 * Exposes a React Native module that sets the shared app environment and builds a tracking
 * interactor, then forwards analytics events to it. configure must run first: it selects the
 * environment, builds one analytics event repository shared by the startup and event parts of the
 * interactor, runs the startup step, and resolves the promise. logEvent calls made before
 * configure do nothing.
 */
package com.velbetro.DomainModule

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.velbetro.DomainModule.Repository.RepositoryAnalyticsEvent
import com.dormetro.nexopskmm.AppEnvironment
import com.dormetro.nexopskmm.Environment
import com.dormetro.nexopskmm.domain.interactors.tracking.BuilderInteractorTracking
import com.dormetro.nexopskmm.domain.interactors.tracking.IInteractorTracking

class DomainModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  private var trackingInteractor: IInteractorTracking? = null

  override fun getName() = "DomainModule"

  override fun getConstants(): Map<String, Any> = mapOf(
    "versionSha" to "cdd0b5e6"
  )

  @ReactMethod
  fun configure(environment: String, promise: Promise) {
    // An unrecognised name leaves the current environment unchanged, since set runs only when from
    // returns a non-null value.
    Environment.from(environment)?.let { AppEnvironment.set(it) }

    trackingInteractor = RepositoryAnalyticsEvent().let { repo ->
      BuilderInteractorTracking()
        .addStartUpEvent(repo)
        .addEvent(repo)
        .build()
    }

    trackingInteractor?.executeStartUp(reactContext)
    promise.resolve(null)
  }

  @ReactMethod
  fun logEvent(section: String, screen: String, parameters: ReadableMap) {
    @Suppress("UNCHECKED_CAST")
    trackingInteractor?.executeAnalyticLog(section, screen, parameters.toHashMap() as Map<String, Any>)
  }
}

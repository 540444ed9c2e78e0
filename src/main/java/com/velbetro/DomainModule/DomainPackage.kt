/*
 * Registers with React Native the domain module and eight interactor modules, all built with the
 * same React context, and no view managers.
 */
package com.velbetro.DomainModule

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.velbetro.DomainModule.Interactor.InteractorAnalyticsView
import com.velbetro.DomainModule.Interactor.InteractorBlobStorage
import com.velbetro.DomainModule.Interactor.InteractorCrashReporting
import com.velbetro.DomainModule.Interactor.InteractorMaintenance
import com.velbetro.DomainModule.Interactor.InteractorPerformanceMonitoring
import com.velbetro.DomainModule.Interactor.InteractorSignedURL
import com.velbetro.DomainModule.Interactor.InteractorSignedURLBlobUpload
import com.velbetro.DomainModule.Interactor.InteractorStartUp

class DomainPackage : ReactPackage {
  /**
   * Each call builds new module instances. The shown modules start with a null interactor until
   * JavaScript calls their configure, so a JS reload that recreates them also needs configure
   * called again.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
    DomainModule(reactContext),
    InteractorAnalyticsView(reactContext),
    InteractorBlobStorage(reactContext),
    InteractorCrashReporting(reactContext),
    InteractorMaintenance(reactContext),
    InteractorPerformanceMonitoring(reactContext),
    InteractorSignedURL(reactContext),
    InteractorSignedURLBlobUpload(reactContext),
    InteractorStartUp(reactContext)
  )

  /**
   * Only native modules are provided, so there is nothing to render and the list stays empty.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}

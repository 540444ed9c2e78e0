/*
 * Starts the React Native app. The host lists three native packages and the JS entry module
 * "index", and onCreate sets up the shared context, the native libraries and the DJI helper, in
 * that order.
 */
package com.velbetro

import android.app.Application
import com.dormetro.nexopskmm.AppContext
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.velbetro.DomainModule.DomainPackage
import com.zennolix.DJIApplication
import com.zennolix.ZennoLixPackage

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> =
            listOf(MainReactPackage(), DomainPackage(), ZennoLixPackage())

        override fun getJSMainModuleName(): String = "index"

        // Developer support is off no matter what the build type is.
        override fun getUseDeveloperSupport(): Boolean = false
      }

  override fun onCreate() {
    super.onCreate()
    // Stored right after super.onCreate so that later readers of AppContext, such as getPlatform,
    // find a context.
    AppContext.set(this)
    // SoLoader has to be initialised before React Native loads its native libraries.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DJIApplication(this).onHelperInit()
  }
}

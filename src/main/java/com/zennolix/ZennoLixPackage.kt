/*
 * Registers this library's native modules and view managers with React Native. Every module and
 * view manager in both lists is constructed with the given React context, except
 * CameraStreamViewManager. JS finds each module by the name its getName returns.
 */
package com.zennolix

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.BaseViewManager
import com.facebook.react.uimanager.LayoutShadowNode
import com.zennolix.aircraft.models.DiagnosticModule
import com.zennolix.aircraft.pages.VideoPlayFragmentManager
import com.zennolix.aircraft.pages.VirtualStickFragmentManager

class ZennoLixPackage : ReactPackage {

  /**
   * Each call builds fresh instances. The ReactEventEmitter listed here is a separate object from
   * the one ZennoLixModule creates for itself.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // For example, MediaModule is reached as "MediaModule" and ZennoLixModule as "ZennoLix", since
    // those are the names their getName methods return.
    return listOf<NativeModule>(
      ZennoLixModule(reactContext),
      VirtualStickManager(reactContext),
      DJISDKAircraftWrapper(reactContext),
      DiagnosticModule(reactContext),
      ReactEventEmitter(reactContext),
      CameraStreamModule(reactContext),
      FlySafeModule(reactContext),
      DataProtectionModule(reactContext),
      LoginModule(reactContext),
      LiveStreamModule(reactContext),
      LookAtModule(reactContext),
      MediaModule(reactContext),
      MopModule(reactContext),
      MSDKCommonOperateModule(reactContext),
      MSDKCrashLogModule(reactContext),
      MSDKInfoModule(reactContext),
      MultiVideoChannelModule(reactContext),
      PayLoadDataModule(reactContext),
      PerceptionModule(reactContext),
      RTKCenterModule(reactContext),
      RTKNetworkModule(reactContext),
      RTKStationModule(reactContext),
      SecurityCodeModule(reactContext),
      SimulatorModule(reactContext),
      UASChinaModule(reactContext),
      UASEuropeanModule(reactContext),
      VideoChannelModule(reactContext),
      VideoPlayModule(reactContext),
      VirtualStickModule(reactContext),
      TelemetryModule(reactContext),
      DJISDKModule(reactContext),
      WayPointModule(reactContext),
      FlightRecordModule(reactContext)
    )
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<BaseViewManager<out View, LayoutShadowNode>> {
    // CameraStreamViewManager is built without the React context, unlike the other two view
    // managers.
    return listOf<BaseViewManager<out View, LayoutShadowNode>>(
      VideoPlayFragmentManager(reactContext),
      VirtualStickFragmentManager(reactContext),
      CameraStreamViewManager()
    )
  }
}

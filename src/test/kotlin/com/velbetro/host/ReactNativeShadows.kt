package com.velbetro.host

import android.content.Context
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * React Native's C++ runtime cannot load on this JVM: SoLoader finds no native libraries to set
 * up, Arguments hands out the plain Java maps and arrays instead of native-backed ones, and an
 * activity's React root view is made but no JavaScript app is started in it (the host plays it).
 */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun init(context: Context, mapping: ExternalSoMapping?) = Unit
    }
}

@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        @JvmStatic
        @Implementation
        fun createMap(): WritableMap = JavaOnlyMap()

        @JvmStatic
        @Implementation
        fun createArray(): WritableArray = JavaOnlyArray()
    }
}

@Implements(ReactDelegate::class)
class ShadowReactDelegate {
    @RealObject
    private lateinit var delegate: ReactDelegate

    @Implementation
    fun loadApp(appKey: String) =
        ReflectionHelpers.setField(delegate, "mReactRootView", ReflectionHelpers.callInstanceMethod<ReactRootView>(delegate, "createRootView"))
}

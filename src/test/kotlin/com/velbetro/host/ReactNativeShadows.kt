package com.velbetro.host

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * React Native's C++ runtime cannot load on this JVM: SoLoader finds no native libraries to set
 * up, and Arguments hands out the plain Java maps and arrays instead of native-backed ones.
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

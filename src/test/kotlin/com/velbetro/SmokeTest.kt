package com.velbetro

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is MainApplication)
    }
}

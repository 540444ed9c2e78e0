package com.zennolix

import android.view.SurfaceView
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

/** The SurfaceView that CameraStreamModule.putCameraStreamSurface attaches the camera stream to, by its view tag. */
class CameraStreamViewManager : SimpleViewManager<SurfaceView>() {
    override fun getName() = "CameraStreamView"

    override fun createViewInstance(context: ThemedReactContext) = SurfaceView(context)
}

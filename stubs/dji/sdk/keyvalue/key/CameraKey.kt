// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.CameraKey, the camera's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraZoomRatiosRange
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.manager.datacenter.MediaDataCenter

object CameraKey {
    private const val COMPONENT = "Camera"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyCameraMode = valueKey<CameraMode>(COMPONENT, "CameraMode", canSet = true)
    @JvmField val KeyStartShootPhoto = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "StartShootPhoto") {
        MediaDataCenter.getInstance().mediaManager.shoot()
        EmptyMsg()
    }
    /**
     * This stub ignores the CameraStorageLocation parameter, unlike the SDK, where it picks which
     * storage is formatted.
     */
    @JvmField val KeyFormatStorage = actionKey<CameraStorageLocation, EmptyMsg>(COMPONENT, "FormatStorage") {
        MediaDataCenter.getInstance().mediaManager.format()
        EmptyMsg()
    }
    @JvmField val KeyIsPlayingBack = valueKey<Boolean>(COMPONENT, "IsPlayingBack")
    @JvmField val KeyCameraVideoStreamSourceRange = valueKey<List<CameraVideoStreamSourceType>>(COMPONENT, "CameraVideoStreamSourceRange")
    @JvmField val KeyCameraVideoStreamSource = valueKey<CameraVideoStreamSourceType>(COMPONENT, "CameraVideoStreamSource", canSet = true)
    @JvmField val KeyThermalPaletteRange = valueKey<List<CameraThermalPalette>>(COMPONENT, "ThermalPaletteRange")
    @JvmField val KeyThermalPalette = valueKey<CameraThermalPalette>(COMPONENT, "ThermalPalette", canSet = true)
    @JvmField val KeyCameraZoomRatiosRange = valueKey<CameraZoomRatiosRange>(COMPONENT, "CameraZoomRatiosRange")
    @JvmField val KeyCameraZoomRatios = valueKey<Double>(COMPONENT, "CameraZoomRatios", canSet = true)

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyCameraMode, KeyStartShootPhoto, KeyFormatStorage,
        KeyIsPlayingBack, KeyCameraVideoStreamSourceRange, KeyCameraVideoStreamSource, KeyThermalPaletteRange,
        KeyThermalPalette, KeyCameraZoomRatiosRange, KeyCameraZoomRatios)
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.CameraKey, the camera's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.EmptyMsg

object CameraKey {
    private const val COMPONENT = "Camera"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyCameraMode = valueKey<CameraMode>(COMPONENT, "CameraMode", canSet = true)
    @JvmField val KeyStartShootPhoto = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "StartShootPhoto") { EmptyMsg() }

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyCameraMode, KeyStartShootPhoto)
}

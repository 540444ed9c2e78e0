// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.GimbalKey, the gimbal's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalResetType

object GimbalKey {
    private const val COMPONENT = "Gimbal"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")

    /**
     * This stub only checks the parameter; the SDK rotates the gimbal.
     */
    @JvmField val KeyRotateByAngle = actionKey<GimbalAngleRotation, EmptyMsg>(COMPONENT, "RotateByAngle") {
        requireNotNull(it) { "RotateByAngle needs a GimbalAngleRotation" }
        EmptyMsg()
    }

    @JvmField val KeyGimbalReset = actionKey<GimbalResetType, EmptyMsg>(COMPONENT, "GimbalReset") {
        requireNotNull(it) { "GimbalReset needs a GimbalResetType" }
        EmptyMsg()
    }

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyRotateByAngle, KeyGimbalReset)
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.RemoteControllerKey, the remote
// controller's keys) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.remotecontroller.PairingState
import dji.v5.manager.KeyManager

object RemoteControllerKey {
    private const val COMPONENT = "RemoteController"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyPairingStatus = valueKey<PairingState>(COMPONENT, "PairingStatus")

    /** The physical sticks' positions (-660..660), as the remote controller reports them. */
    @JvmField val KeyStickLeftHorizontal = valueKey<Int>(COMPONENT, "StickLeftHorizontal")
    @JvmField val KeyStickLeftVertical = valueKey<Int>(COMPONENT, "StickLeftVertical")
    @JvmField val KeyStickRightHorizontal = valueKey<Int>(COMPONENT, "StickRightHorizontal")
    @JvmField val KeyStickRightVertical = valueKey<Int>(COMPONENT, "StickRightVertical")

    /** Starts pairing: afterwards the remote controller reports PAIRING. */
    @JvmField val KeyRequestPairing = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "RequestPairing") {
        KeyManager.getInstance().report(KeyPairingStatus, PairingState.PAIRING)
        EmptyMsg()
    }

    /** Stops pairing: afterwards the remote controller reports UNPAIRED. */
    @JvmField val KeyStopPairing = actionKey<EmptyMsg, EmptyMsg>(COMPONENT, "StopPairing") {
        KeyManager.getInstance().report(KeyPairingStatus, PairingState.UNPAIRED)
        EmptyMsg()
    }

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyPairingStatus, KeyStickLeftHorizontal, KeyStickLeftVertical,
        KeyStickRightHorizontal, KeyStickRightVertical, KeyRequestPairing, KeyStopPairing)
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.value.remotecontroller.PairingState) for
// running on the JVM.
package dji.sdk.keyvalue.value.remotecontroller

enum class PairingState {
    UNPAIRED,
    PAIRING,
    PAIRED,
    UNKNOWN,
}

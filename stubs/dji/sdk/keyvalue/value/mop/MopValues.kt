// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.mop) for running on the
// JVM.
package dji.sdk.keyvalue.value.mop

enum class PipelineDeviceType {
    ONBOARD,
    PAYLOAD,
    UNKNOWN,
}

enum class TransmissionControlType {
    STABLE,
    UNRELIABLE,
    UNKNOWN,
}

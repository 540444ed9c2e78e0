// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.register.DJISDKInitEvent, the init events
// SDKManager reports) for running on the JVM.
package dji.v5.common.register

enum class DJISDKInitEvent {
    START_TO_INITIALIZE,
    INITIALIZE_COMPLETE,
}

// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.rtkbasestation) for
// running on the JVM.
package dji.sdk.keyvalue.value.rtkbasestation

enum class RTKReferenceStationSource {
    NONE,
    QX_NETWORK_SERVICE,
    BASE_STATION,
    CUSTOM_NETWORK_SERVICE,
    NTRIP_NETWORK_SERVICE,
    UNKNOWN,
}

/** The state of the network RTK service. */
enum class RTKServiceState {
    IDLE,
    TRANSMITTING,
    ERROR,
    UNKNOWN,
}

/** The connection state of an RTK base station. */
enum class RTKStationConnetState {
    IDLE,
    SCANNING,
    CONNECTED,
    DISCONNECTED,
    UNKNOWN,
}

data class RTKBaseStationResetPasswordInfo(var password: String, var key: String)

data class RTKCustomNetworkSetting(
    var serverAddress: String = "",
    var port: Int = 0,
    var userName: String = "",
    var password: String = "",
    var mountPoint: String = "",
)

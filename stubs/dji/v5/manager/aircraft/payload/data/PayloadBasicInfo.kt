// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.payload.data.PayloadBasicInfo, a
// payload's basic information) for running on the JVM: a plain holder of what it is given.
package dji.v5.manager.aircraft.payload.data

data class PayloadBasicInfo(
    var isConnected: Boolean = false,
    var payloadProductName: String? = null,
    var serialNumber: String? = null,
)

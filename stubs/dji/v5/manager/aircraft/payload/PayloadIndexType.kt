// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.payload.PayloadIndexType) for running
// on the JVM.
package dji.v5.manager.aircraft.payload

enum class PayloadIndexType {
    LEFT_OR_MAIN,
    RIGHT,
    UP,
    EXTERNAL,
    PORT_1,
    PORT_2,
    PORT_3,
    PORT_4,
    PORT_5,
    PORT_6,
    PORT_7,
}

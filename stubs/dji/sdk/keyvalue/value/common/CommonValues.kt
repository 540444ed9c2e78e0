// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.common) for running on
// the JVM.
package dji.sdk.keyvalue.value.common

enum class ComponentIndexType {
    LEFT_OR_MAIN,
    RIGHT,
    UP,
    PORT_1,
    PORT_2,
    PORT_3,
    PORT_4,
    FPV,
    VISION_ASSIST,
    UNKNOWN,
}

/** The value of keys and actions that carry nothing. */
class EmptyMsg {
    override fun equals(other: Any?): Boolean = other is EmptyMsg
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyMsg"
}

data class LocationCoordinate2D(var latitude: Double, var longitude: Double)

data class LocationCoordinate3D(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double = 0.0,
)

// Stand-in for the DJI Mobile SDK v5 (dji.rtk.CoordinateSystem, the network RTK coordinate systems)
// for running on the JVM.
package dji.rtk

enum class CoordinateSystem {
    WGS84,
    CGCS2000,
    UNKNOWN,
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.register.PackageProductCategory, the kind of
// product an SDK package is for) for running on the JVM.
package dji.v5.common.register

enum class PackageProductCategory {
    AIRCRAFT,
    HANDHELD,
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.value.product.ProductType, the kind of
// product connected) for running on the JVM.
package dji.sdk.keyvalue.value.product

enum class ProductType {
    UNKNOWN,
    DJI_MAVIC_3_ENTERPRISE_SERIES,
    DJI_MINI_3,
    DJI_MINI_3_PRO,
    M30_SERIES,
    M300_RTK,
    M350_RTK,
    DJI_MATRICE_4_SERIES,
}

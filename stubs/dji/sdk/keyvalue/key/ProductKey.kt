// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.ProductKey, the product's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.product.ProductType

object ProductKey {
    private const val COMPONENT = "Product"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyProductType = valueKey<ProductType>(COMPONENT, "ProductType")
    @JvmField val KeySerialNumber = valueKey<String>(COMPONENT, "SerialNumber", canListen = false)
    @JvmField val KeyFirmwareVersion = valueKey<String>(COMPONENT, "FirmwareVersion", canListen = false)

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyProductType, KeySerialNumber, KeyFirmwareVersion)
}

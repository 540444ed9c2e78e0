// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.BatteryKey, the battery's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

object BatteryKey {
    private const val COMPONENT = "Battery"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeyChargeRemainingInPercent = valueKey<Int>(COMPONENT, "ChargeRemainingInPercent")
    @JvmField val KeyVoltage = valueKey<Int>(COMPONENT, "Voltage")
    @JvmField val KeySerialNumber = valueKey<String>(COMPONENT, "SerialNumber", canListen = false)

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeyChargeRemainingInPercent, KeyVoltage, KeySerialNumber)
}

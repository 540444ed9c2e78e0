// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.AirLinkKey, the air link's keys) for
// running on the JVM.
package dji.sdk.keyvalue.key

object AirLinkKey {
    private const val COMPONENT = "AirLink"

    @JvmField val KeyConnection = valueKey<Boolean>(COMPONENT, "Connection")
    @JvmField val KeySignalQuality = valueKey<Int>(COMPONENT, "SignalQuality")

    @JvmStatic
    fun getKeyList(): List<DJIKeyInfo<*>> = listOf(KeyConnection, KeySignalQuality)
}

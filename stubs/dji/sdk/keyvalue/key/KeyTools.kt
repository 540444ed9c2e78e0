// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.KeyTools, which makes keys from key
// infos) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.ComponentIndexType

object KeyTools {
    /** The key of [keyInfo]; for a null info, a key that KeyManager does not support. */
    @JvmStatic
    fun <T> createKey(keyInfo: DJIKeyInfo<T>?): DJIKey<T> =
        if (keyInfo is DJIActionKeyInfo<*, *>) createActionKey(keyInfo) else DJIKey(keyInfo)

    /** The key of [keyInfo] on the component at [index]; the key without an index is LEFT_OR_MAIN's. */
    @JvmStatic
    fun <T> createKey(keyInfo: DJIKeyInfo<T>?, index: ComponentIndexType): DJIKey<T> = DJIKey(keyInfo, index)

    /** The action key of [keyInfo]; for a null info, a key that KeyManager does not support. */
    @JvmStatic
    fun <P, R> createKey(keyInfo: DJIActionKeyInfo<P, R>?): DJIKey.ActionKey<P, R> = DJIKey.ActionKey(keyInfo)

    @Suppress("UNCHECKED_CAST")
    private fun <T> createActionKey(keyInfo: DJIActionKeyInfo<*, *>): DJIKey<T> =
        DJIKey.ActionKey(keyInfo as DJIActionKeyInfo<T, Any?>)
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.DJIKey, a key that KeyManager gets,
// sets, listens to and performs) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.ComponentIndexType

/**
 * A key made by KeyTools from a key info. A key made from no info (an identifier no catalogue
 * lists) exists, but KeyManager does not support it and it has no keyInfo to read. Keys of one
 * info on different components (camera indexes) are different keys.
 */
open class DJIKey<T> internal constructor(
    internal val info: DJIKeyInfo<T>?,
    internal val index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
) {

    val keyInfo: DJIKeyInfo<T>
        get() = info ?: throw IllegalStateException("This key was made from no key info")

    override fun equals(other: Any?): Boolean = other is DJIKey<*> && other.info === info && other.index == index
    override fun hashCode(): Int = 31 * System.identityHashCode(info) + index.hashCode()
    override fun toString(): String = "DJIKey(${info?.let { "${it.component}.${it.identifier}" }})"

    /** The key of an action that takes a parameter of type P and gives a result of type R. */
    class ActionKey<P, R> internal constructor(internal val actionInfo: DJIActionKeyInfo<P, R>?) :
        DJIKey<P>(actionInfo)
}

// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.DJIKey, a key that KeyManager gets,
// sets, listens to and performs) for running on the JVM.
package dji.sdk.keyvalue.key

/**
 * A key made by KeyTools from a key info. A key made from no info (an identifier no catalogue
 * lists) exists, but KeyManager does not support it and it has no keyInfo to read.
 */
open class DJIKey<T> internal constructor(internal val info: DJIKeyInfo<T>?) {

    val keyInfo: DJIKeyInfo<T>
        get() = info ?: throw IllegalStateException("This key was made from no key info")

    override fun equals(other: Any?): Boolean = other is DJIKey<*> && other.info === info
    override fun hashCode(): Int = System.identityHashCode(info)
    override fun toString(): String = "DJIKey(${info?.let { "${it.component}.${it.identifier}" }})"

    /** The key of an action that takes a parameter of type P and gives a result of type R. */
    class ActionKey<P, R> internal constructor(internal val actionInfo: DJIActionKeyInfo<P, R>?) :
        DJIKey<P>(actionInfo)
}

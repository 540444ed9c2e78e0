// Stand-in for the DJI Mobile SDK v5 (dji.sdk.keyvalue.key.DJIKeyInfo and DJIActionKeyInfo, the
// descriptions of the keys that the key catalogues list) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.converter.DJIValueConverter

/**
 * A value key: its component, its identifier, the converter of its value, and whether its value
 * can be got, set and listened to.
 */
open class DJIKeyInfo<T> internal constructor(
    val component: String,
    val identifier: String,
    val typeConverter: DJIValueConverter<T>,
    val isCanGet: Boolean,
    val isCanSet: Boolean,
    val isCanListen: Boolean,
) {
    open val isCanPerformAction: Boolean get() = false

    override fun toString(): String = identifier
}

/**
 * An action key: it takes a parameter of type P (its typeConverter's class) and gives a result of
 * type R. [perform] computes the result from the parameter; it runs when the action is performed.
 */
class DJIActionKeyInfo<P, R> internal constructor(
    component: String,
    identifier: String,
    typeConverter: DJIValueConverter<P>,
    internal val resultConverter: DJIValueConverter<R>,
    internal val perform: (P?) -> R,
) : DJIKeyInfo<P>(component, identifier, typeConverter, isCanGet = false, isCanSet = false, isCanListen = false) {
    override val isCanPerformAction: Boolean get() = true
}

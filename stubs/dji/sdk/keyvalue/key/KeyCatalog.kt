// Stand-in for the DJI Mobile SDK v5 (how the key catalogues FlightControllerKey, BatteryKey, ...
// declare their keys) for running on the JVM.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.converter.DJIValueConverter

internal inline fun <reified T : Any> valueKey(
    component: String,
    identifier: String,
    canGet: Boolean = true,
    canSet: Boolean = false,
    canListen: Boolean = true,
): DJIKeyInfo<T> = DJIKeyInfo(component, identifier, DJIValueConverter.of<T>(), canGet, canSet, canListen)

internal inline fun <reified P : Any, reified R : Any> actionKey(
    component: String,
    identifier: String,
    noinline perform: (P?) -> R,
): DJIActionKeyInfo<P, R> =
    DJIActionKeyInfo(component, identifier, DJIValueConverter.of<P>(), DJIValueConverter.of<R>(), perform)

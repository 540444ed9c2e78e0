// Stand-in for the DJI Mobile SDK v5 (the Kotlin key helpers of dji.v5.et: create, get, action) for
// running on the JVM. They go through KeyManager.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

fun <T> DJIKeyInfo<T>.create(): DJIKey<T> = KeyTools.createKey(this)

fun <P, R> DJIActionKeyInfo<P, R>.create(): DJIKey.ActionKey<P, R> = KeyTools.createKey(this)

fun <T> DJIKey<T>.get(onSuccess: (T) -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) =
    KeyManager.getInstance().getValue(this, object : CommonCallbacks.CompletionCallbackWithParam<T> {
        override fun onSuccess(t: T) = onSuccess(t)
        override fun onFailure(error: IDJIError) = onFailure(error)
    })

fun <P, R> DJIKey.ActionKey<P, R>.action(onSuccess: (R) -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) =
    KeyManager.getInstance().performAction(this, object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R) = onSuccess(t)
        override fun onFailure(error: IDJIError) = onFailure(error)
    })

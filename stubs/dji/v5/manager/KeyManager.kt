// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.KeyManager) for running on the JVM: key values
// live in memory. A value that is set (or that an action makes the product report) is what a later
// get returns, each change is told to the key's listeners, and actions compute their result from
// their parameter. Callbacks are called before the call returns.
package dji.v5.manager

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class KeyManager private constructor() {

    private class Registration(val key: DJIKey<*>, val holder: Any, val listener: CommonCallbacks.KeyListener<Any?>)

    private val values = ConcurrentHashMap<DJIKey<*>, Any>()
    private val registrations = CopyOnWriteArrayList<Registration>()

    /** True for a key made from a key info that a key catalogue lists. */
    fun isKeySupported(key: DJIKey<*>): Boolean = key.info != null

    /** The key's current value, or null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: DJIKey<T>): T? = key.info?.let { values[key] as T? }

    fun <T> getValue(key: DJIKey<T>, callback: CommonCallbacks.CompletionCallbackWithParam<T>) {
        val info = key.info ?: return callback.onFailure(notSupported(key))
        if (!info.isCanGet) return callback.onFailure(error("KEY_CANNOT_GET", "${info.identifier} cannot be got"))
        @Suppress("UNCHECKED_CAST")
        val value = values[key] as T? ?: return callback.onFailure(
            error("NO_VALUE", "${info.component} has reported no value of ${info.identifier}"))
        callback.onSuccess(value)
    }

    fun <T> setValue(key: DJIKey<T>, value: T, callback: CommonCallbacks.CompletionCallback) {
        val info = key.info ?: return callback.onFailure(notSupported(key))
        if (!info.isCanSet) return callback.onFailure(error("KEY_CANNOT_SET", "${info.identifier} cannot be set"))
        val type = info.typeConverter.classType
        if (!type.isInstance(value)) {
            return callback.onFailure(error("INVALID_VALUE", "${info.identifier} takes a ${type.simpleName}, not $value"))
        }
        store(key, value as Any)
        callback.onSuccess()
    }

    /** [listener] hears each later change of the key's value, until its holder cancels. */
    @Suppress("UNCHECKED_CAST")
    fun <T> listen(key: DJIKey<T>, holder: Any, listener: CommonCallbacks.KeyListener<T>) {
        key.info ?: return
        registrations.add(Registration(key, holder, listener as CommonCallbacks.KeyListener<Any?>))
    }

    fun cancelListen(key: DJIKey<*>, holder: Any) {
        registrations.removeAll { it.key == key && it.holder === holder }
    }

    fun cancelListen(holder: Any) {
        registrations.removeAll { it.holder === holder }
    }

    fun <P, R> performAction(key: DJIKey.ActionKey<P, R>, param: P?, callback: CommonCallbacks.CompletionCallbackWithParam<R>) {
        val info = key.actionInfo ?: return callback.onFailure(notSupported(key))
        if (param != null && !info.typeConverter.classType.isInstance(param)) {
            return callback.onFailure(error("INVALID_VALUE",
                "${info.identifier} takes a ${info.typeConverter.classType.simpleName}, not $param"))
        }
        val result = try {
            info.perform(param)
        } catch (e: IllegalArgumentException) {
            return callback.onFailure(error("INVALID_VALUE", e.message ?: "${info.identifier} refused its parameter"))
        }
        callback.onSuccess(result)
    }

    fun <P, R> performAction(key: DJIKey.ActionKey<P, R>, callback: CommonCallbacks.CompletionCallbackWithParam<R>) =
        performAction(key, null, callback)

    /** A value that the product reports by itself (e.g. after an action), whether or not it can be set. */
    internal fun <T : Any> report(info: DJIKeyInfo<T>, value: T) = store(DJIKey(info), value)

    private fun store(key: DJIKey<*>, value: Any) {
        val old = values.put(key, value)
        if (old == value) return
        registrations.filter { it.key == key }.forEach { it.listener.onValueChange(old, value) }
    }

    private fun notSupported(key: DJIKey<*>) = error("KEY_NOT_SUPPORTED", "$key is not supported")

    private fun error(code: String, description: String) = StandInError(ErrorType.COMMON, code, description)

    companion object {
        private val instance = KeyManager()

        @JvmStatic
        fun getInstance(): KeyManager = instance
    }
}

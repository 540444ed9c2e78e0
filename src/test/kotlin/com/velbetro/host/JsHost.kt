/*
 * Lets JVM tests play React Native's JavaScript side against MainApplication. Construction reads
 * the app's React packages by reflection, and the module map is built lazily from them against a
 * BridgeReactContext subclass; that context returns proxy JavaScript modules which append each
 * emission to events. A call finds a @ReactMethod by name and converts the JSON arguments to its
 * parameter types, putting a RecordingPromise in the place of any Promise or Callback. It then
 * invokes the method and idles the main looper until the promise settles or a deadline passes.
 * startActivity ties a real activity's lifecycle to the same context, and views is filled by tests
 * for the UIManager proxy to resolve.
 */
package com.velbetro.host

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UIManager
import com.facebook.react.bridge.WritableMap
import com.facebook.react.shell.MainReactPackage
import com.velbetro.MainActivity
import com.velbetro.MainApplication
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * Plays JavaScript's part: takes the native modules that MainApplication's React packages create
 * (React Native's own package aside), calls their @ReactMethods with arguments as JavaScript
 * passes them, settles their promises and records every event they emit.
 */
class JsHost(val app: MainApplication) {

    /** A settled call: "resolve <value>", "reject <code> <message>" or "done". */
    data class Outcome(val kind: String, val value: Any? = null, val code: String? = null, val message: String? = null) {
        /**
         * Tests compare this text directly, as in "resolve 4.0" or "reject InvalidThermalPalette
         * IRON", with the value rendered by show.
         */
        override fun toString() = when (kind) {
            "resolve" -> "resolve ${show(value)}"
            "reject" -> "reject $code $message"
            else -> kind
        }
    }

    /**
     * A synchronized wrapper, so appends from other threads and reads from the test do not corrupt
     * the list itself.
     */
    val events: MutableList<Pair<String, Any?>> = Collections.synchronizedList(mutableListOf())

    /** The views JavaScript has rendered, by react tag, as the UIManager resolves them. */
    val views: MutableMap<Int, View> = mutableMapOf()

    /**
     * Every module this host creates shares this one context, so its proxies, its UIManager and
     * its lifecycle state are common to all of them.
     */
    val context: BridgeReactContext = object : BridgeReactContext(app) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
            Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                if (method.declaringClass == Any::class.java) return@newProxyInstance method.name
                // The reflective args array is null for a method with no parameters.
                val a = args.orEmpty()
                // An "emit" call stores the event name and its payload, or null when there is
                // none; any other call is stored under "Interface.method" with all of its
                // arguments.
                if (method.name == "emit") events.add(a[0] as String to a.getOrNull(1))
                else events.add("${jsInterface.simpleName}.${method.name}" to a.toList())
                // Every proxied JavaScript call returns null, which suits methods that return
                // nothing.
                null
            } as T

        // These three answers tell code that checks for a live instance that one exists.
        override fun hasActiveReactInstance() = true
        override fun hasActiveCatalystInstance() = true
        override fun isBridgeless() = true
        // Only resolveView gets an answer, looked up in views by tag; every other UIManager call
        // returns null.
        override fun getFabricUIManager(): UIManager =
            Proxy.newProxyInstance(UIManager::class.java.classLoader, arrayOf(UIManager::class.java)) { _, method, args ->
                if (method.name == "resolveView") views[args[0] as Int] else null
            } as UIManager
    }

    /**
     * getPackages is a declared method of ReactNativeHost, so it is made accessible and invoked by
     * reflection on the app's host. React Native's own MainReactPackage is then filtered out.
     */
    val packages: List<ReactPackage> =
        ReactNativeHost::class.java.getDeclaredMethod("getPackages").run {
            isAccessible = true
            @Suppress("UNCHECKED_CAST")
            invoke(app.reactNativeHost) as List<ReactPackage>
        }.filter { it !is MainReactPackage }

    /**
     * Modules are created on first use, not at construction. associateBy keeps the last module of
     * any repeated name.
     */
    val modules: Map<String, NativeModule> by lazy {
        packages.flatMap { it.createNativeModules(context) }.associateBy { it.name }
    }

    /**
     * Starts MainActivity as Android starts it; as React Native's instance does, the React context
     * follows its resume, pause and destroy, so that it is the current activity while resumed.
     */
    fun startActivity(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).also { controller ->
        val activity = controller.get()
        // The observer is added before setup, so the resume that setup causes already reaches the
        // context.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> context.onHostResume(activity)
                Lifecycle.Event.ON_PAUSE -> context.onHostPause()
                Lifecycle.Event.ON_DESTROY -> context.onHostDestroy()
                else -> Unit
            }
        })
        // setup takes the activity through create, start and resume, which makes it the context's
        // current activity.
        controller.setup()
    }

    /** Calls module.method with JSON arguments and waits for its promise (or its return). */
    fun call(module: String, method: String, args: List<JsonElement> = emptyList(), timeoutMs: Long = 15_000): Outcome {
        // A missing module or method settles as a reject outcome instead of throwing.
        val target = modules[module] ?: return Outcome("reject", code = "E_NO_MODULE", message = "No module $module")
        // Only public methods are searched; with overloads, the first one found with the
        // annotation is used.
        val m = target.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(ReactMethod::class.java) }
            ?: return Outcome("reject", code = "E_NO_METHOD", message = "No method $module.$method")
        val promise = RecordingPromise()
        // jsIndex advances only for parameters that JavaScript supplies, so the Promise and
        // Callback slots use none of the args. Missing trailing args are filled with JsonNull.
        var jsIndex = 0
        val values = m.parameterTypes.map { type ->
            when (type) {
                Promise::class.java -> promise
                // A callback's arguments, as a list, resolve the same promise; only the first
                // settlement counts.
                Callback::class.java -> Callback { a -> promise.resolve(a.toList()) }
                else -> convert(args.getOrElse(jsIndex++) { JsonNull }, type)
            }
        }
        // An exception from the method surfaces from Method.invoke wrapped in
        // InvocationTargetException, so a call can throw instead of rejecting.
        m.invoke(target, *values.toTypedArray())
        val hasPromise = values.any { it === promise } || m.parameterTypes.contains(Callback::class.java)
        // A method with a promise or callback gets the full timeout. Any other method gets 200 ms,
        // so main-looper work it posts still runs before the call returns.
        val deadline = System.currentTimeMillis() + if (hasPromise) timeoutMs else 200
        while (promise.outcome == null && System.currentTimeMillis() < deadline) {
            // Idling runs tasks posted to the main looper, and the short sleep gives background
            // threads time to settle the promise.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A final idle runs work posted by the settlement itself before the outcome is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No settlement means a timeout reject for promise methods, and "done" for the others.
        return promise.outcome ?: if (hasPromise) Outcome("reject", code = "E_TIMEOUT", message = "not settled") else Outcome("done")
    }

    private class RecordingPromise : Promise {
        /**
         * Volatile because the promise can be settled on another thread while call polls it.
         */
        @Volatile var outcome: Outcome? = null
        /**
         * The first settlement wins; later resolves or rejects are ignored.
         */
        private fun settle(o: Outcome) { if (outcome == null) outcome = o }
        override fun resolve(value: Any?) = settle(Outcome("resolve", value))
        override fun reject(code: String, message: String?) = settle(Outcome("reject", code = code, message = message))
        /**
         * Every reject overload funnels into reject(code, message). A throwable's message is used
         * when no message is given, userInfo is dropped, and a null code becomes "EUNSPECIFIED".
         */
        override fun reject(code: String, throwable: Throwable?) = reject(code, throwable?.message)
        override fun reject(code: String, message: String?, throwable: Throwable?) = reject(code, message ?: throwable?.message)
        /**
         * With no code given, the exception's simple class name serves as the code.
         */
        override fun reject(throwable: Throwable) = reject(throwable.javaClass.simpleName, throwable.message)
        override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(throwable)
        override fun reject(code: String, userInfo: WritableMap) = reject(code, null as String?)
        override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = reject(code, throwable)
        override fun reject(code: String, message: String?, userInfo: WritableMap) = reject(code, message)
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code ?: "EUNSPECIFIED", message, throwable)
        @Deprecated("") override fun reject(message: String) = reject("EUNSPECIFIED", message)
    }

    companion object {
        fun convert(json: JsonElement, type: Class<*>): Any? = when {
            // JSON null becomes false for a primitive boolean, 0 for other primitive types and
            // null for object types.
            json is JsonNull -> if (type == Boolean::class.javaPrimitiveType) false else if (type.isPrimitive) 0 else null
            type == String::class.java -> (json as JsonPrimitive).content
            type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> (json as JsonPrimitive).booleanOrNull
            // Numbers are read as doubles and then truncated, so 4.7 passed to an Int parameter
            // becomes 4; a non-numeric value gives null.
            type == Int::class.javaPrimitiveType || type == Integer::class.java -> (json as JsonPrimitive).doubleOrNull?.toInt()
            type == Double::class.javaPrimitiveType || type == java.lang.Double::class.java -> (json as JsonPrimitive).doubleOrNull
            type == Float::class.javaPrimitiveType || type == java.lang.Float::class.java -> (json as JsonPrimitive).doubleOrNull?.toFloat()
            type == Long::class.javaPrimitiveType || type == java.lang.Long::class.java -> (json as JsonPrimitive).doubleOrNull?.toLong()
            else -> toJava(json)
        }

        /** JSON as React Native hands it to Java: objects as maps, arrays as arrays, numbers as doubles. */
        fun toJava(json: JsonElement): Any? = when (json) {
            is JsonNull -> null
            is JsonObject -> JavaOnlyMap().apply {
                // toJava returns only these six kinds, so each field lands in one branch.
                json.forEach { (k, v) ->
                    when (val j = toJava(v)) {
                        null -> putNull(k)
                        is String -> putString(k, j)
                        is Boolean -> putBoolean(k, j)
                        is Double -> putDouble(k, j)
                        is JavaOnlyMap -> putMap(k, j)
                        is JavaOnlyArray -> putArray(k, j)
                    }
                }
            }
            is JsonArray -> JavaOnlyArray.from(json.map { toJava(it) })
            is JsonPrimitive -> if (json.isString) json.content else json.booleanOrNull ?: json.doubleOrNull
        }

        /**
         * Renders values in JSON-like text. Strings are quoted and escaped through JsonPrimitive,
         * and map keys are shown as strings. Numbers go through toString, so a double 4.0 shows as
         * "4.0".
         */
        fun show(value: Any?): String = when (value) {
            null -> "null"
            is String -> JsonPrimitive(value).toString()
            is ReadableMap -> show(value.toHashMap())
            is ReadableArray -> show(value.toArrayList())
            is Map<*, *> -> value.entries.joinToString(",", "{", "}") { "${show(it.key.toString())}:${show(it.value)}" }
            is List<*> -> value.joinToString(",", "[", "]") { show(it) }
            is Array<*> -> show(value.toList())
            else -> value.toString()
        }

    }
}

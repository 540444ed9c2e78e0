package com.velbetro.host

import backend.Backend
import com.velbetro.MainApplication
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The app started as a user starts it, with JavaScript played by [JsHost]: each line of the calls
 * file (-Dcalls=<file>, JSON lines {"module", "method", "args"}) is called in turn and its result
 * printed, then the events the modules emitted and the view models' toasts; "$PWD" in a line stands
 * for the current folder. The backend stand-in runs on a loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val file = File(System.getProperty("calls")?.takeIf { it.isNotBlank() && it != "\${calls}" } ?: "examples/calls.jsonl")
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)
            println("Modules: ${host.modules.keys.sorted().joinToString()}")
            // A toast tells the user how a call that answers through no promise or event went (e.g. a
            // refused licence download); no module sends it to JavaScript, so the host shows it here.
            val toasts = mutableListOf<DJIToastResult>()
            DJIToastUtil.dJIToastLD.observeForever { toasts += it }
            println("Started ${host.startActivity().get().javaClass.simpleName}, the current activity: ${host.context.currentActivity}")
            file.readLines().filter { it.isNotBlank() && !it.trimStart().startsWith("#") }.forEach { line ->
                val call = Json.parseToJsonElement(line.replace("\$PWD", File("").absolutePath)).jsonObject
                val module = call["module"]!!.jsonPrimitive.content
                val method = call["method"]!!.jsonPrimitive.content
                val seen = host.events.size
                // A method that throws would stop a React Native app: it is shown, and the run goes on.
                val outcome = runCatching { host.call(module, method, call["args"]?.jsonArray.orEmpty()) }
                    .getOrElse { e -> "throws ${(e.cause ?: e).let { "${it.javaClass.simpleName} ${it.message}" }}" }
                println("$module.$method -> $outcome")
                host.events.drop(seen).forEach { (name, payload) -> println("  event $name ${JsHost.show(payload)}") }
                toasts.forEach { println("  toast $it") }
                toasts.clear()
            }
        }
    }
}

// Stand-in for the product's backend (REST API, public remote config, signed-URL blob storage):
// an in-memory HTTP server on a free loopback port. It keeps what it is sent and answers from
// that. Each area of the API installs its routes from its own file.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class Backend : AutoCloseable {

    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
    ) {
        val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
        fun json(): JsonObject = Json.parseToJsonElement(body.decodeToString()) as JsonObject
    }

    class Reply(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json") {
        constructor(status: Int, json: JsonElement) : this(status, json.toString().toByteArray())
    }

    private class Route(val method: String, val pattern: Regex, val authorized: Boolean, val handler: (Call, MatchResult) -> Reply)

    private val routes = mutableListOf<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Every request the server received, as "METHOD path". */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val blobs = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** The public remote config, as the app reads it. */
    var remoteConfig: String = Backend::class.java.getResource("/backend/remote-config.json")!!.readText()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        installPublic()
        installSignedURL()
        installSubscriptions()
        installClientsChats()
        installMissionsWaypoints()
        installHealth()
        installGroupsMembersDevices()
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
    }

    /** A route; `authorized` routes answer 401 to a request without a bearer token. */
    fun route(method: String, pattern: String, authorized: Boolean = true, handler: (Call, MatchResult) -> Reply) {
        routes.add(Route(method, Regex(pattern), authorized, handler))
    }

    private fun serve(exchange: HttpExchange) {
        // A repeated key (e.g. filter[memberIds][]) keeps all its values, joined with commas.
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") }
        val call = Call(
            exchange.requestMethod,
            exchange.requestURI.path,
            query,
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            exchange.requestBody.readBytes(),
        )
        received.add("${call.method} ${call.path}")
        val reply = try {
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(call.path)?.let { r to it } }
            val found = matches.firstOrNull { it.first.method == call.method }
            when {
                found == null && matches.isEmpty() -> error(404, "Not found: ${call.path}")
                found == null -> error(405, "Method not allowed")
                found.first.authorized && call.bearer == null -> error(401, "Unauthorized")
                else -> found.first.handler(call, found.second)
            }
        } catch (e: Exception) {
            error(400, e.message ?: "Bad request")
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.responseHeaders.add("x-request-id", "req-${received.size}")
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    override fun close() {
        server.stop(0)
    }

    companion object {
        fun error(status: Int, message: String) = Reply(status, buildJsonObject { put("message", message) })

        /** A 422 in the shape the app parses: one error for the field. */
        fun unprocessable(field: String, message: String, rule: String = "required") = Reply(
            422,
            buildJsonObject {
                putJsonArray("errors") {
                    addJsonObject { put("message", message); put("field", field); put("rule", rule) }
                }
            }
        )
    }
}

// Backend stand-in: clients (each bearer token is one client, made on its first request), their
// role, chats between clients and the chats' messages, kept in memory. Lists page with
// page/limit; an unknown id gives 404, a failed rule 422.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The records of one stand-in: clients by token, chats and messages by id, as JSON objects. */
internal class ClientsStore {
    val ids = AtomicInteger()
    val byToken = ConcurrentHashMap<String, Int>()
    val clients = ConcurrentHashMap<Int, JsonObject>()
    val chats = ConcurrentHashMap<Int, JsonObject>()
    val messages = ConcurrentHashMap<Int, JsonObject>()
}

private val stores: MutableMap<Backend, ClientsStore> = Collections.synchronizedMap(WeakHashMap())
internal val Backend.store: ClientsStore get() = stores.getOrPut(this) { ClientsStore() }

internal fun stamp() = JsonPrimitive(Instant.now().toString())
internal fun JsonObject.plusFields(vararg fields: Pair<String, JsonElement?>): JsonObject =
    JsonObject(this + fields.mapNotNull { (k, v) -> v?.let { k to it } })
internal fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
internal fun JsonObject.number(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

/** The caller's client id; a token seen for the first time becomes a new client. */
internal fun Backend.clientId(call: Backend.Call): Int = store.byToken.getOrPut(call.bearer!!) {
    val id = store.ids.incrementAndGet()
    store.clients[id] = buildJsonObject {
        put("id", id); put("name", "Client $id"); put("email", "client$id@example.com"); put("avatar", "")
        put("createdAt", stamp()); put("updatedAt", stamp()); put("report_enabled", false); put("roles", JsonArray(emptyList()))
    }
    id
}

/** The client as an author: the base fields only. */
internal fun Backend.author(id: Int): JsonObject = JsonObject(store.clients[id]!!.filterKeys { it != "roles" })

/** One page of `items` (page/limit from the query), with the meta block the app reads. */
internal fun Backend.Call.paged(items: List<JsonElement>): Backend.Reply {
    val page = query["page"]?.toInt() ?: 1
    val limit = query["limit"]?.toInt() ?: 20
    return Backend.Reply(200, buildJsonObject {
        put("meta", buildJsonObject { put("total", items.size); put("currentPage", page); put("lastPage", maxOf(1, (items.size + limit - 1) / limit)) })
        put("data", JsonArray(items.drop((page - 1) * limit).take(limit)))
    })
}

internal val ROLES = setOf("admin", "member", "pilot", "asset")

fun Backend.installClientsChats() {
    val s = store

    // ---- auth and clients ----
    route("PUT", "/api/auth0/users/assign-role") { call, _ ->
        val role = call.json().text("role")
        if (role !in ROLES) return@route Backend.unprocessable("role", "The role must be one of $ROLES", "enum")
        val id = clientId(call)
        s.clients[id] = s.clients[id]!!.plusFields("roles" to JsonArray(listOf(JsonPrimitive(role))))
        Backend.Reply(204)
    }
    route("GET", "/api/clients/exists") { call, _ ->
        val id = s.byToken[call.bearer]
        if (id == null || id !in s.clients.keys) Backend.error(404, "Client not found")
        else Backend.Reply(200, buildJsonObject { put("clientId", id) })
    }
    route("GET", "/api/clients/info") { call, _ ->
        s.clients[clientId(call)]?.let { Backend.Reply(200, it) } ?: Backend.error(404, "Client not found")
    }
    route("PATCH", "/api/clients/info") { call, _ ->
        val id = clientId(call)
        val client = s.clients[id] ?: return@route Backend.error(404, "Client not found")
        val body = call.json()
        if (body.containsKey("name") && body.text("name").isNullOrBlank()) return@route Backend.unprocessable("name", "The name field must be defined")
        s.clients[id] = client.plusFields("name" to body["name"], "avatar" to body.text("fileName")?.let { JsonPrimitive("$url/blobs/$it") }, "updatedAt" to stamp())
        Backend.Reply(204)
    }
    route("DELETE", "/api/clients/info") { call, _ ->
        Backend.Reply(204).takeIf { s.clients.remove(clientId(call)) != null } ?: Backend.error(404, "Client not found")
    }
    // A loopback address has no geolocation; the stand-in places every client at 0, 0.
    route("GET", "/api/clients/approx-location") { call, _ ->
        clientId(call)
        Backend.Reply(200, buildJsonObject { put("latitude", 0.0); put("longitude", 0.0) })
    }
    route("GET", "/api/clients/chats-participants") { call, _ ->
        val me = clientId(call)
        val search = call.query["search"]?.lowercase()
        call.paged(s.clients.values.filter { it.number("id") != me }
            .filter { search == null || it.text("name")!!.lowercase().contains(search) || it.text("email")!!.lowercase().contains(search) }
            .sortedBy { it.number("id") }.map { author(it.number("id")!!) })
    }

    // ---- chats ----
    fun messagesOf(chatId: Int) = s.messages.values.filter { it.number("chatId") == chatId }.sortedBy { it.number("id") }
    fun latestOf(chatId: Int) = messagesOf(chatId).groupBy { it.number("clientId") }.values.map { it.last() }.map { m ->
        buildJsonObject {
            put("clientId", m.number("clientId")); put("clientName", s.clients[m.number("clientId")]?.text("name") ?: "")
            put("message", m["content"]!!.jsonObject.text("message")); put("assets", JsonArray(emptyList()))
            put("createdAt", m["createdAt"]!!); put("dedupe", m["dedupe"]!!)
        }
    }
    fun chatView(chat: JsonObject): JsonObject {
        val id = chat.number("id")!!
        val members = (chat["clientIds"] as JsonArray).map { it.jsonPrimitive.intOrNull!! }
        return JsonObject(chat - "clientIds").plusFields(
            "clients" to JsonArray(members.filter { it in s.clients.keys }.map { author(it) }),
            "messages" to JsonArray(messagesOf(id)), "latestMessages" to JsonArray(latestOf(id)),
        )
    }
    fun chatFor(call: Backend.Call, id: Int): JsonObject? =
        s.chats[id]?.takeIf { chat -> (chat["clientIds"] as JsonArray).any { it.jsonPrimitive.intOrNull == clientId(call) } }

    route("POST", "/api/chats") { call, _ ->
        val me = clientId(call)
        val other = call.json().number("clientId")
        if (other == null || other == me || other !in s.clients.keys) return@route Backend.unprocessable("clientId", "The clientId must be another client", "exists")
        val id = s.ids.incrementAndGet()
        val chat = buildJsonObject {
            put("id", id); put("clientId", me); put("secret", UUID.randomUUID().toString())
            put("createdAt", stamp()); put("updatedAt", stamp()); put("hasAccess", true); put("isPrivate", true)
            put("clientIds", buildJsonArray { add(JsonPrimitive(me)); add(JsonPrimitive(other)) })
        }
        s.chats[id] = chat
        Backend.Reply(201, JsonObject(chat - "clientIds" - "isPrivate"))
    }
    route("GET", "/api/chats") { call, _ ->
        call.paged(s.chats.keys.sorted().mapNotNull { chatFor(call, it) }.map(::chatView))
    }
    route("GET", "/api/chats/(\\d+)") { call, m ->
        chatFor(call, m.groupValues[1].toInt())?.let { Backend.Reply(200, chatView(it)) } ?: Backend.error(404, "Chat not found")
    }

    // ---- messages (the app reads them; a client posts one with {chatId, message}) ----
    route("POST", "/api/messages") { call, _ ->
        val body = call.json()
        val chat = body.number("chatId")?.let { chatFor(call, it) } ?: return@route Backend.error(404, "Chat not found")
        val text = body.text("message")
        if (text.isNullOrBlank()) return@route Backend.unprocessable("message", "The message field must be defined")
        val id = s.ids.incrementAndGet()
        s.messages[id] = buildJsonObject {
            put("id", id); put("chatId", chat.number("id")); put("clientId", clientId(call))
            put("content", buildJsonObject { put("message", text); put("assets", JsonArray(emptyList())) })
            put("createdAt", stamp()); put("updatedAt", stamp()); put("dedupe", UUID.randomUUID().toString())
        }
        Backend.Reply(201, s.messages[id]!!)
    }
    route("GET", "/api/messages") { call, _ ->
        val chat = call.query["filter[chatId]"]?.toIntOrNull()?.let { chatFor(call, it) } ?: return@route Backend.error(404, "Chat not found")
        call.paged(messagesOf(chat.number("id")!!))
    }
    route("GET", "/api/messages/latest") { call, _ ->
        val chat = call.query["filter[chatId]"]?.toIntOrNull()?.let { chatFor(call, it) } ?: return@route Backend.error(404, "Chat not found")
        Backend.Reply(200, buildJsonObject { put("data", JsonArray(latestOf(chat.number("id")!!))) })
    }
}

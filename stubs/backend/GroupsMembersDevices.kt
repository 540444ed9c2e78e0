// Backend stand-in: groups, members, devices (drones and docks) and the Argos bind info, kept in
// memory. Lists page with page/limit and filter and sort as the client asks; an unknown id gives
// 404, a failed rule 422.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private const val CLIENT_ID = 1
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** What the stand-in holds for these areas: records by id, as JSON objects. */
private class Store {
    val ids = AtomicInteger()
    val groups = ConcurrentHashMap<Int, JsonObject>()
    val members = ConcurrentHashMap<Int, JsonObject>()
    val devices = ConcurrentHashMap<Int, JsonObject>()
}

private fun JsonObject.ints(key: String): List<Int>? = (this[key] as? JsonArray)?.map { it.jsonPrimitive.int }

/** One page of `items`, filtered by search on `searchIn`, sorted by sort[column]/sort[order]. */
private fun Backend.Call.page(items: Collection<JsonObject>, vararg searchIn: String): Backend.Reply {
    val search = query["search"]?.lowercase()
    var list = items.sortedBy { it.number("id") }
        .filter { item -> search == null || searchIn.any { item.text(it)?.lowercase()?.contains(search) == true } }
    query["sort[column]"]?.let { column ->
        list = list.sortedBy { it.text(column)?.lowercase() }
        if (query["sort[order]"].equals("desc", ignoreCase = true)) list = list.reversed()
    }
    return paged(list)
}

private fun Backend.Reply.orNotFound(found: Boolean, what: String) = if (found) this else Backend.error(404, "$what not found")

fun Backend.installGroupsMembersDevices() {
    val s = Store()

    fun groupDetail(g: JsonObject): JsonObject {
        val members = g.ints("memberIds").orEmpty().mapNotNull { s.members[it] }
        val devices = g.ints("deviceIds").orEmpty().mapNotNull { s.devices[it] }
        return JsonObject(g - "memberIds" - "deviceIds").plusFields(
            "membersCount" to JsonPrimitive(members.size), "devicesCount" to JsonPrimitive(devices.size),
            "members" to JsonArray(members), "devices" to JsonArray(devices),
        )
    }

    // ---- groups ----
    route("GET", "/api/groups") { call, _ ->
        var list = s.groups.values.toList()
        call.query["filter[id][]"]?.let { id -> list = list.filter { it.text("id") == id } }
        call.query["filter[isGeneral]"]?.let { v -> list = list.filter { it.text("isGeneral") == v } }
        call.query["filter[hasAccess]"]?.let { v -> list = list.filter { it.text("hasAccess") == v } }
        call.page(list.map(::groupDetail), "name")
    }
    route("GET", "/api/groups/(\\d+)") { _, m ->
        val g = s.groups[m.groupValues[1].toInt()]
        (g?.let { Backend.Reply(200, groupDetail(it)) } ?: Backend.error(404, "Group not found"))
    }
    route("POST", "/api/groups") { call, _ ->
        val body = call.json()
        val name = body.text("name")
        if (name.isNullOrBlank()) return@route Backend.unprocessable("name", "The name field must be defined")
        val id = s.ids.incrementAndGet()
        val group = buildJsonObject {
            put("id", id); put("clientId", CLIENT_ID); put("isGeneral", false); put("hasAccess", true); put("name", name)
            body.text("fileName")?.let { f -> put("avatar", buildJsonObject { put("url", "$url/blobs/$f"); put("fileName", f) }) }
            put("data", buildJsonObject { body.text("color")?.let { put("color", it) } })
            put("createdAt", stamp()); put("updatedAt", stamp())
        }.plusFields("memberIds" to body["memberIds"], "deviceIds" to body["deviceIds"])
        s.groups[id] = group
        Backend.Reply(201, JsonObject(group - "memberIds" - "deviceIds"))
    }
    route("PATCH", "/api/groups/(\\d+)") { call, m ->
        val id = m.groupValues[1].toInt()
        val g = s.groups[id] ?: return@route Backend.error(404, "Group not found")
        val body = call.json()
        if (body.containsKey("name") && body.text("name").isNullOrBlank()) return@route Backend.unprocessable("name", "The name field must be defined")
        val unknown = (body.ints("memberIds").orEmpty() - s.members.keys) + (body.ints("deviceIds").orEmpty() - s.devices.keys)
        if (unknown.isNotEmpty()) return@route Backend.unprocessable("memberIds", "Unknown ids: $unknown", "exists")
        val data = (g["data"] as? JsonObject ?: JsonObject(emptyMap())).plusFields("color" to body["color"])
        val avatar = body.text("fileName")?.let { f -> buildJsonObject { put("url", "$url/blobs/$f"); put("fileName", f) } }
        s.groups[id] = g.plusFields("name" to body["name"], "data" to data, "avatar" to avatar,
            "memberIds" to body["memberIds"], "deviceIds" to body["deviceIds"], "updatedAt" to stamp())
        Backend.Reply(200, groupDetail(s.groups[id]!!))
    }
    route("DELETE", "/api/groups/(\\d+)") { _, m ->
        Backend.Reply(204).orNotFound(s.groups.remove(m.groupValues[1].toInt()) != null, "Group")
    }
    route("DELETE", "/api/groups/(\\d+)/members/(\\d+)") { _, m ->
        val id = m.groupValues[1].toInt()
        val mid = m.groupValues[2].toInt()
        val g = s.groups[id]
        val ids = g?.ints("memberIds").orEmpty()
        if (g == null || mid !in ids) return@route Backend.error(404, "Member not in group")
        s.groups[id] = g.plusFields("memberIds" to JsonArray((ids - mid).map(::JsonPrimitive)))
        Backend.Reply(204)
    }

    // ---- members ----
    route("GET", "/api/members") { call, _ ->
        var list = s.members.values.toList()
        call.query["filter[role]"]?.let { r -> list = list.filter { it.text("role") == r } }
        call.query["filter[hasAccess]"]?.let { v -> list = list.filter { it.text("hasAccess") == v } }
        call.page(list, "email")
    }
    route("POST", "/api/members") { call, _ ->
        val body = call.json()
        val email = body.text("email").orEmpty()
        val role = body.text("role").orEmpty()
        when {
            !EMAIL.matches(email) -> Backend.unprocessable("email", "The email must be a valid email address", "email")
            role !in ROLES -> Backend.unprocessable("role", "The role must be one of $ROLES", "enum")
            s.members.values.any { it.text("email") == email } -> Backend.unprocessable("email", "The email has already been taken", "unique")
            else -> {
                val id = s.ids.incrementAndGet()
                val member = buildJsonObject {
                    put("id", id); put("clientId", CLIENT_ID); put("email", email); put("role", role)
                    put("hasAccess", true); put("createdAt", stamp())
                    put("participant", buildJsonObject {
                        put("id", id); put("name", email.substringBefore('@')); put("email", email); put("createdAt", stamp())
                    })
                }
                s.members[id] = member
                Backend.Reply(201, JsonObject(member - "participant" - "hasAccess"))
            }
        }
    }
    route("DELETE", "/api/members/(\\d+)") { _, m ->
        val id = m.groupValues[1].toInt()
        Backend.Reply(204).orNotFound(s.members.remove(id) != null, "Member")
    }

    // ---- devices ----
    route("GET", "/api/devices") { call, _ ->
        var list = s.devices.values.toList()
        call.query["filter[type]"]?.let { t -> list = list.filter { it.text("type") == t } }
        call.query["filter[model]"]?.let { v -> list = list.filter { it.text("model") == v } }
        call.page(list, "name", "serial")
    }
    route("GET", "/api/devices/(\\d+)") { _, m ->
        s.devices[m.groupValues[1].toInt()]?.let { Backend.Reply(200, it) } ?: Backend.error(404, "Device not found")
    }
    route("PUT", "/api/devices") { call, _ ->
        val items = call.json()["devices"]!!.jsonArray.map { it as JsonObject }
        items.forEach { d ->
            val serial = d.text("serial")
            if (serial.isNullOrBlank()) return@route Backend.unprocessable("serial", "The serial field must be defined")
            if (d.text("type") !in setOf("drone", "dock")) return@route Backend.unprocessable("type", "The type must be drone or dock", "enum")
            if (s.devices.values.any { it.text("serial") == serial }) return@route Backend.unprocessable("serial", "The serial has already been taken", "unique")
        }
        val created = items.map { d ->
            val id = s.ids.incrementAndGet()
            buildJsonObject { put("id", id); put("clientId", CLIENT_ID); put("status", "offline"); put("createdAt", stamp()) }
                .plusFields("serial" to d["serial"], "type" to d["type"], "name" to d["name"], "picture" to d["picture"])
                .also { s.devices[id] = it }
        }
        Backend.Reply(200, JsonArray(created))
    }
    route("PATCH", "/api/devices/(\\d+)") { call, m ->
        val id = m.groupValues[1].toInt()
        val d = s.devices[id] ?: return@route Backend.error(404, "Device not found")
        val body = call.json()
        if (body.containsKey("name") && body.text("name").isNullOrBlank()) return@route Backend.unprocessable("name", "The name field must be defined")
        s.devices[id] = d.plusFields(*body.entries.map { it.key to it.value }.toTypedArray(), "updatedAt" to stamp())
        Backend.Reply(200, JsonObject(s.devices[id]!!.filterKeys { it in setOf("id", "clientId", "serial", "name", "picture", "createdAt", "updatedAt") }))
    }
    route("DELETE", "/api/devices/(\\d+)") { _, m ->
        val id = m.groupValues[1].toInt()
        Backend.Reply(204).orNotFound(s.devices.remove(id) != null, "Device")
    }

    // ---- Argos: the organisation's dock binding; provisioned once a dock is registered ----
    route("GET", "/api/argos/bind-info") { call, _ ->
        Backend.Reply(200, buildJsonObject {
            put("id", CLIENT_ID); put("clientId", CLIENT_ID)
            put("orgId", "org-$CLIENT_ID"); put("orgName", "Organisation $CLIENT_ID")
            put("bindingCode", call.bearer!!.hashCode().toUInt().toString(36))
            put("endpoint", "$url/argos"); put("djiMqttEndpoint", url.replace("http", "tcp"))
            put("mqttUsername", "org-$CLIENT_ID"); put("mqttPassword", call.bearer)
            put("provisionStatus", if (s.devices.values.any { it.text("type") == "dock" }) "provisioned" else "unprovisioned")
        })
    }
}

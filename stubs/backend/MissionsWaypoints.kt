// Backend stand-in: waypoint routes and missions over them, kept in memory. A route's distance is
// computed from its points (back to the first when it is a cycle); lists page with page/limit; an
// unknown id gives 404, a failed rule 422.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private val STATUSES = setOf("ready", "in_progress", "completed")

/** Metres between two points on the earth's surface. */
private fun metres(a: JsonObject, b: JsonObject): Double {
    val (la1, lo1, la2, lo2) = listOf(a, b).flatMap { listOf(it["latitude"]!!, it["longitude"]!!) }.map { Math.toRadians(it.jsonPrimitive.double) }
    return 2 * 6_371_000 * asin(sqrt(sin((la2 - la1) / 2).pow(2) + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).pow(2)))
}

/** {points, distance, isCycle} from a request's {points, isCycle}, or null when it has no points. */
private fun routeOf(body: JsonObject): JsonObject? {
    val points = body["points"]?.jsonArray?.map { it.jsonObject }?.takeIf { it.isNotEmpty() } ?: return null
    val isCycle = body["isCycle"]?.jsonPrimitive?.boolean ?: false
    val legs = (if (isCycle) points + points.first() else points).zipWithNext { a, b -> metres(a, b) }
    return buildJsonObject { put("points", JsonArray(points)); put("distance", legs.sum().toInt()); put("isCycle", isCycle) }
}

fun Backend.installMissionsWaypoints() {
    val waypoints = ConcurrentHashMap<Int, JsonObject>()
    val missions = ConcurrentHashMap<Int, JsonObject>()
    fun noPoints() = Backend.unprocessable("points", "The points field must hold at least one point", "minLength")

    // ---- waypoints ----
    route("GET", "/api/waypoints") { call, _ -> call.paged(waypoints.keys.sorted().map { waypoints[it]!! }) }
    route("GET", "/api/waypoints/(\\d+)") { _, m ->
        waypoints[m.groupValues[1].toInt()]?.let { Backend.Reply(200, it) } ?: Backend.error(404, "Waypoint not found")
    }
    route("POST", "/api/waypoints") { call, _ ->
        val data = routeOf(call.json()) ?: return@route noPoints()
        val me = clientId(call)
        val id = store.ids.incrementAndGet()
        waypoints[id] = buildJsonObject {
            put("id", id); put("clientId", me); put("data", data); put("createdAt", stamp()); put("updatedAt", stamp()); put("author", author(me))
        }
        Backend.Reply(201, waypoints[id]!!)
    }
    route("PUT", "/api/waypoints/(\\d+)") { call, m ->
        val id = m.groupValues[1].toInt()
        val waypoint = waypoints[id] ?: return@route Backend.error(404, "Waypoint not found")
        val data = routeOf(call.json()) ?: return@route noPoints()
        waypoints[id] = waypoint.plusFields("data" to data, "updatedAt" to stamp())
        Backend.Reply(200, waypoints[id]!!)
    }

    // ---- missions ----
    fun invalid(body: JsonObject, partial: Boolean): Backend.Reply? = when {
        !(partial && body.text("name") == null) && body.text("name").isNullOrBlank() -> Backend.unprocessable("name", "The name field must be defined")
        !(partial && body.text("status") == null) && body.text("status") !in STATUSES -> Backend.unprocessable("status", "The status must be one of $STATUSES", "enum")
        else -> null
    }
    fun Backend.Call.mission(m: MatchResult) = missions[m.groupValues[1].toInt()]
    fun scalars(mission: JsonObject) = JsonObject(mission.filterKeys { it in setOf("id", "clientId", "name", "altitude", "status", "createdAt", "updatedAt") })

    route("GET", "/api/missions") { call, _ ->
        val search = call.query["search"]?.lowercase()
        val memberIds = call.query["filter[memberIds][]"]?.split(',')?.map { it.toInt() }
        val status = call.query["filter[status]"]
        call.paged(missions.keys.sorted().map { missions[it]!! }.filter { mission ->
            (search == null || mission.text("name")!!.lowercase().contains(search)) &&
                (status == null || mission.text("status") == status) &&
                (memberIds == null || mission["members"]!!.jsonArray.any { it.jsonObject.number("id") in memberIds })
        })
    }
    route("GET", "/api/missions/(\\d+)") { call, m ->
        call.mission(m)?.let { Backend.Reply(200, it) } ?: Backend.error(404, "Mission not found")
    }
    route("POST", "/api/missions") { call, _ ->
        val body = call.json()
        invalid(body, partial = false)?.let { return@route it }
        val data = body["waypoint"]?.jsonObject?.let(::routeOf) ?: return@route noPoints()
        val me = clientId(call)
        val id = store.ids.incrementAndGet()
        missions[id] = buildJsonObject {
            put("id", id); put("clientId", me); put("name", body["name"]!!); put("altitude", body["altitude"]!!); put("status", body["status"]!!)
            put("createdAt", stamp()); put("updatedAt", stamp()); put("waypoint", data); put("author", author(me)); put("members", JsonArray(emptyList()))
            body.text("fileName")?.let { f -> put("avatar", buildJsonObject { put("url", "$url/blobs/$f"); put("fileName", f) }) }
        }
        Backend.Reply(201, scalars(missions[id]!!))
    }
    route("PATCH", "/api/missions/(\\d+)") { call, m ->
        val mission = call.mission(m) ?: return@route Backend.error(404, "Mission not found")
        val body = call.json()
        invalid(body, partial = true)?.let { return@route it }
        val data = (body["waypoint"] as? JsonObject)?.let { routeOf(it) ?: return@route noPoints() }
        val avatar = body.text("fileName")?.let { f -> buildJsonObject { put("url", "$url/blobs/$f"); put("fileName", f) } }
        missions[mission.number("id")!!] = mission.plusFields(
            "name" to body["name"]?.takeIf { it is JsonPrimitive && it.isString }, "status" to body["status"]?.takeIf { it is JsonPrimitive && it.isString },
            "altitude" to body["altitude"]?.takeIf { body.number("altitude") != null }, "waypoint" to data, "avatar" to avatar, "updatedAt" to stamp(),
        )
        Backend.Reply(204)
    }
    route("DELETE", "/api/missions/(\\d+)") { _, m ->
        if (missions.remove(m.groupValues[1].toInt()) != null) Backend.Reply(204) else Backend.error(404, "Mission not found")
    }
    route("PUT", "/api/missions/(\\d+)/members") { call, m ->
        val mission = call.mission(m) ?: return@route Backend.error(404, "Mission not found")
        val ids = call.json()["memberIds"]!!.jsonArray.map { it.jsonPrimitive.content.toInt() }
        val unknown = ids.filter { it !in store.clients.keys }
        if (unknown.isNotEmpty()) return@route Backend.unprocessable("memberIds", "Unknown members: $unknown", "exists")
        val members = ids.map { id ->
            val client = store.clients[id]!!
            buildJsonObject {
                put("id", id); put("clientId", mission.number("clientId")); put("email", client["email"]!!); put("role", "member")
                put("createdAt", client["createdAt"]!!); put("status", "ready")
            }
        }
        missions[mission.number("id")!!] = mission.plusFields("members" to JsonArray(members), "updatedAt" to stamp())
        Backend.Reply(204)
    }
    route("PUT", "/api/missions/(\\d+)/members/(\\d+)") { call, m ->
        val mission = call.mission(m) ?: return@route Backend.error(404, "Mission not found")
        val memberId = m.groupValues[2].toInt()
        val members = mission["members"]!!.jsonArray.map { it.jsonObject }
        if (members.none { it.number("id") == memberId }) return@route Backend.error(404, "Member not in mission")
        val status = call.json().text("status")
        if (status !in STATUSES) return@route Backend.unprocessable("status", "The status must be one of $STATUSES", "enum")
        missions[mission.number("id")!!] = mission.plusFields("members" to JsonArray(members.map {
            if (it.number("id") == memberId) it.plusFields("status" to JsonPrimitive(status)) else it
        }))
        Backend.Reply(204)
    }
    // The caller has reached the point `checkoutId` of the mission's route.
    route("PUT", "/api/missions/(\\d+)/checkpoints/([^/]+)") { call, m ->
        val mission = call.mission(m) ?: return@route Backend.error(404, "Mission not found")
        val route = mission["waypoint"]!!.jsonObject
        val points = route["points"]!!.jsonArray.map { it.jsonObject }
        if (points.none { it.text("id") == m.groupValues[2] }) return@route Backend.error(404, "Checkpoint not found")
        val me = JsonPrimitive(clientId(call))
        val visited = points.map { p ->
            if (p.text("id") != m.groupValues[2]) p
            else p.plusFields("visitedMemberIds" to JsonArray(((p["visitedMemberIds"] as? JsonArray).orEmpty() - me) + me))
        }
        missions[mission.number("id")!!] = mission.plusFields("waypoint" to route.plusFields("points" to JsonArray(visited)))
        Backend.Reply(204)
    }
}

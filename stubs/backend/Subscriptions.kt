// Backend stand-in: the subscription plans on offer. The plans are kept in memory; a test may add
// some. Plans carry no paid state: nothing here is ever bought.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Collections
import java.util.WeakHashMap

private val plansOf = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<JsonObject>>())

/** The plans `GET /api/subscriptions/plans` lists, in order. */
val Backend.subscriptionPlans: MutableList<JsonObject>
    get() = plansOf.getOrPut(this) { Collections.synchronizedList(mutableListOf()) }

/** Adds a plan to the offer and returns it as stored. */
fun Backend.addSubscriptionPlan(id: String, name: String?, members: Int, assets: Int, groups: Int, docks: Int, pilots: Int): JsonObject =
    buildJsonObject {
        put("id", id)
        put("name", name)
        put("members", members)
        put("assets", assets)
        put("groups", groups)
        put("docks", docks)
        put("pilots", pilots)
    }.also { subscriptionPlans.add(it) }

fun Backend.installSubscriptions() {
    addSubscriptionPlan("basic", "Basic", members = 5, assets = 2, groups = 1, docks = 0, pilots = 1)
    addSubscriptionPlan("pro", "Pro", members = 25, assets = 10, groups = 5, docks = 2, pilots = 5)
    route("GET", "/api/subscriptions/plans") { _, _ ->
        Backend.Reply(200, JsonArray(subscriptionPlans.toList()))
    }
}

// Backend stand-in: the liveness report, made from the stand-in's own state (its in-memory store
// stands where the database would be; it has no cache server).
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject

fun Backend.installHealth() {
    route("GET", "/api/health/live", authorized = false) { _, _ ->
        val runtime = Runtime.getRuntime()
        Backend.Reply(200, buildJsonObject {
            put("healthy", true)
            put("report", buildJsonObject {
                put("env", buildJsonObject { put("displayName", "Node Env Check"); put("health", buildJsonObject { put("healthy", true) }) })
                put("lucid", buildJsonObject {
                    put("displayName", "Database")
                    put("health", buildJsonObject {
                        put("healthy", true); put("message", "${store.clients.size} clients in memory")
                        putJsonArray("meta") {
                            addJsonObject { put("connection", "memory"); put("status", "healthy"); put("used_memory", "${(runtime.totalMemory() - runtime.freeMemory()) / 1024} KB") }
                        }
                    })
                })
            })
        })
    }
}

// Backend stand-in: the socket.io endpoint (served by netty-socketio) on a free loopback port.
// It accepts a connection that carries a token, keeps the client id each connection announces
// on `is:online`, and relays presence and member locations to the other members of the sender's
// group; a location from a connection with no client id or group is answered with `error`.
package backend

import com.corundumstudio.socketio.AuthTokenResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap

class SocketServer : AutoCloseable {

    /** The group each member shares its location with, by client id. */
    val groups = ConcurrentHashMap<Int, Int>()

    private val clientIds = ConcurrentHashMap<SocketIOClient, Int>()
    private val port = ServerSocket(0).use { it.localPort }
    private val server = SocketIOServer(Configuration().apply { hostname = "127.0.0.1"; port = this@SocketServer.port })

    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.getNamespace(com.corundumstudio.socketio.namespace.Namespace.DEFAULT_NAME).addAuthTokenListener { auth, _ ->
            val token = (auth as? Map<*, *>)?.get("token") as? String
            if (token.isNullOrBlank()) AuthTokenResult(false, mapOf("message" to "Unauthorized")) else AuthTokenResult.AuthTokenResultSuccess
        }
        server.addEventListener("is:online", Any::class.java) { client, data, _ ->
            val clientId = (data as Number).toInt()
            clientIds[client] = clientId
            others(client).forEach { it.sendEvent("is:online", mapOf("clientId" to clientId, "online" to true)) }
        }
        server.addDisconnectListener { client ->
            clientIds.remove(client)?.let { id ->
                others(client).forEach { it.sendEvent("is:online", mapOf("clientId" to id, "online" to false)) }
            }
        }
        server.addEventListener("group:member:update:geolocation", Map::class.java) { client, data, _ ->
            val memberId = clientIds[client]
            val groupId = memberId?.let { groups[it] }
            if (memberId == null || groupId == null) {
                client.sendEvent("error", mapOf("message" to "No group to share the location with", "event" to "group:member:update:geolocation"))
            } else {
                val notification = mapOf("memberId" to memberId, "groupId" to groupId, "coords" to data["coords"], "timestamp" to data["timestamp"])
                others(client).filter { groups[clientIds[it]] == groupId }.forEach { it.sendEvent("group:member:update:geolocation", notification) }
            }
        }
        server.start()
    }

    private fun others(client: SocketIOClient) = server.allClients.filter { it != client }

    override fun close() {
        server.stop()
    }
}

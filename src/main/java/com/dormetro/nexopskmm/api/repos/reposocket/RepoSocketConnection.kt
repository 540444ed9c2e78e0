/*
 * Bridges the domain socket interface to a JSON-based socket source. Connection calls fetch a
 * token from the auth provider and pass it to the source. Outgoing coordinates and online ids are
 * encoded with one shared Json instance, and incoming frames are decoded with the same instance
 * into DTOs and then mapped to domain entities. Every connect, disconnect, reconnect and send runs
 * through decorateSocketCall, so callers see cancellation or an EntityNetworkError rather than
 * arbitrary exceptions.
 */
package com.dormetro.nexopskmm.api.repos.reposocket

import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOGeolocation
import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOOnline
import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOSocketError
import com.dormetro.nexopskmm.api.repos.reposocket.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.reposocket.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.socket.ISourceSocketConnection
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.repointerfaces.IGetAuthToken
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * [IRepositorySocketConnection] implementation.
 *
 * Responsibilities:
 * 1. **Lifecycle** – fetch a sign-in token via [IGetAuthToken] and drive
 *    [ISourceSocketConnection.connect]/[ISourceSocketConnection.disconnect].
 * 2. **Publish** – serialize [sendLocation]/[sendOnline] payloads and emit them.
 * 3. **Subscribe** – adapt JSON frames from the source into typed DTOs and
 *    finally into the [EntitySocket.MemberLocation] / [EntitySocket.MemberOnline] /
 *    [EntitySocket.Error] domain entities.
 */
internal class RepoSocketConnection(
    private val socket: ISourceSocketConnection,
    private val auth: IGetAuthToken,
) : IRepositorySocketConnection {

    private val json: Json = Json {
        // Inbound frames that carry extra fields still decode instead of being dropped by
        // decodeOrNull.
        ignoreUnknownKeys = true
        // Fields that hold their default values are still written into outgoing payloads rather
        // than omitted.
        encodeDefaults = true
    }

    override fun getState(): Flow<EntitySocket.State> =
        socket.state.map { it.transformToEntity() }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override suspend fun connect() =
        decorateSocketCall { socket.connect(auth.getToken()) }

    override suspend fun disconnect() =
        decorateSocketCall { socket.disconnect() }

    override suspend fun reconnect() {
        // Both steps share one wrapper, so if disconnect throws, connect is never attempted and
        // the caller gets a single error.
        decorateSocketCall {
            socket.disconnect()
            // A fresh token is requested on every connect, not reused from an earlier one.
            socket.connect(auth.getToken())
        }
    }

    // ── Publish ──────────────────────────────────────────────────────────────

    override suspend fun sendLocation(coords: EntitySocket.Coordinates, timestamp: String?) {
        decorateSocketCall {
            val payload = DTOGeolocation.Send.Request(
                coords = coords.transformToDTO(),
                timestamp = timestamp,
            )
            val sent = socket.emit(
                event = SocketEvents.GEOLOCATION,
                payload = json.encodeToJsonElement(DTOGeolocation.Send.Request.serializer(), payload),
            )
            // A false result from emit means the frame was not sent; the NoConnection thrown here
            // passes through decorateSocketCall unchanged because it is already an
            // EntityNetworkError.
            if (!sent) {
                throw EntityNetworkError.NoConnection(
                    message = "Socket is not connected: call connect() before sendLocation()",
                )
            }
        }
    }

    override suspend fun sendOnline(clientId: Int) {
        decorateSocketCall {
            // The client id goes out as a bare JSON number, not wrapped in an object; for example,
            // 42 is sent as 42.
            val sent = socket.emit(
                event = SocketEvents.ONLINE,
                payload = JsonPrimitive(clientId),
            )
            if (!sent) {
                throw EntityNetworkError.NoConnection(
                    message = "Socket is not connected: call connect() before sendOnline()",
                )
            }
        }
    }

    // ── Subscribe ────────────────────────────────────────────────────────────

    override fun observeMemberLocations(): Flow<EntitySocket.MemberLocation> =
        socket.on(SocketEvents.GEOLOCATION)
            .mapNotNull { raw -> raw.decodeOrNull<DTOGeolocation.Receive.Notification>() }
            .map { it.transformToEntity() }

    /**
     * Frames that fail to decode are filtered out by mapNotNull, so subscribers only receive
     * well-formed notifications.
     */
    override fun observeMemberOnline(): Flow<EntitySocket.MemberOnline> =
        socket.on(SocketEvents.ONLINE)
            .mapNotNull { raw -> raw.decodeOrNull<DTOOnline.Receive.Notification>() }
            .map { it.transformToEntity() }

    /**
     * Unlike the other streams, error frames are never dropped. A frame that does not decode
     * becomes a DTOSocketError whose message is the raw JSON text; for example, the string
     * primitive boom arrives with its quotes included.
     */
    override fun observeErrors(): Flow<EntitySocket.Error> =
        socket.on(SocketEvents.ERROR)
            .map { raw -> raw.decodeOrNull<DTOSocketError>() ?: DTOSocketError(message = raw.toString()) }
            .map { it.transformToEntity() }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private inline fun <reified T> JsonElement.decodeOrNull(): T? = runCatching {
        // Because T is reified, the serializer is chosen from the type given at each call site.
        json.decodeFromJsonElement<T>(this)
    }.getOrNull() // Drop malformed inbound frames without breaking the stream.

    /**
     * Так как некоторые методы сокета могут бросать Exception, декорируем их ошибки в EntityNetworkError
     */
    private inline fun decorateSocketCall(action: () -> Unit) {
        // Being inline, this lets the suspend calls in the action, such as getToken, run directly
        // in the caller's coroutine.
        try {
            action()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown as is, so coroutine cancellation still propagates instead
            // of being reported as an Unknown network error.
            throw ce
        } catch (ne: EntityNetworkError) {
            throw ne
        } catch (e: Exception) {
            // Only the message is carried over, not the original exception type or cause; a null
            // message becomes "Unknown error".
            throw EntityNetworkError.Unknown(
                message = e.message ?: "Unknown error",
            )
        }
    }
}

/*
 * Performs the waypoint HTTP calls: listing with optional paging, creating, fetching one by id and
 * replacing one by id. Every outcome becomes an IDTOResult instead of a thrown exception. Each
 * operation sends one request, with the client built once from Builder<HttpClient>, to the
 * waypoints path built from APIServer.baseURLAPI. It reads the whole body as text and only then
 * picks success or error by status code. A 2xx body is decoded with a lenient Json, other statuses
 * map to a DTONetworkError type, every 429 is reported to the shared InterceptorRateLimit, and
 * only coroutine cancellation escapes the method.
 */
package com.dormetro.nexopskmm.api.servers.serverwaypoint

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.DTOWaypoints
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Holds no state besides the client builder, so the caller chooses the transport and the four
 * operations share nothing here except that builder and the InterceptorRateLimit object.
 */
internal class ServerWaypoint (
    private val clientBuilder : Builder<HttpClient>
) : IServerWaypoint{
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Factory that builds a ServerWaypoint whose client builder has the interceptor and the rate
     * limit added, so code that depends on IServerWaypoint needs no knowledge of the HTTP setup.
     */
    companion object : Builder<IServerWaypoint> {
        override fun build(): IServerWaypoint =
            ServerWaypoint(
                BuilderHttpClient().addInterceptor().addRateLimit()
            )
    }

    /**
     * Lists waypoints. For page = 2 and limit = null the request is GET <base>/waypoints?page=2,
     * and with both null no query parameters are added at all.
     */
    override suspend fun getWaypoints(
        page: Int?,
        limit: Int?
    ): IDTOResult<DTOWaypoints.Get.Response, DTONetworkError> = try {
        val client = sharedHttpClient

        // The URL is the bare collection path, and query parameters come only from the block
        // below.
        val response = client.get(
            urlString = getServerURL()
        ) {
            // A null argument is skipped, not sent as an empty or "null" value, so a parameter is
            // never sent unless the caller gave it.
            page?.let { parameter("page", it) }
            limit?.let { parameter("limit", it) }
        }

        val statusCode = response.status.value
        // Request id used for tracing: x-request-id wins and x-ms-request-id is the fallback. It
        // is null when neither header is present, and it is attached to every status-based error
        // but not to the exception-based ones at the end.
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        // The body is read once, as text, before branching, because the same string feeds the
        // decoder, the error message and the rate limiter on a 429.
        val body = response.bodyAsText()
        // 422 keeps the raw body, other failures get a transformed message
        val message = when {
            statusCode == 422 -> body
            // A success needs no message because the body goes to the decoder instead.
            statusCode in 200..299 -> null
            else -> transformToNetworkErrorMessage(body)
        }

        // Any status from 200 to 299 counts as success and is decoded the same way. A 2xx with an
        // empty body therefore fails decoding and comes back as a SERIALIZATION error.
        if (statusCode in 200..299) {
            try {
                // With ignoreUnknownKeys, extra fields sent by the server do not break decoding,
                // but missing required fields still throw.
                IDTOResult.Success(
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DTOWaypoints.Get.Response.serializer(), body)
                )
            } catch (e: Exception) {
                // Decode failures are caught here rather than by the outer SERIALIZATION clause,
                // so the error keeps the status code, the request id and the decoder's message.
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERIALIZATION,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = e.message
                    )
                )
            }
        } else when (statusCode) {
            // Non-2xx statuses are matched one by one. Any status not listed, such as 400, 403,
            // 404 or a 3xx, falls through to UNKNOWN with its code and message kept.
            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.CONFLICT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            // 408 and 413 get their own types, so callers can tell a timeout or an oversized
            // request apart from a generic failure. Both carry the transformed message.
            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            // The message here is the untransformed body, so whatever the server wrote for a 422
            // reaches the caller unchanged.
            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            429 -> {
                // Receives the raw body, not the transformed message, and runs before the error is
                // returned. InterceptorRateLimit therefore learns of every 429 even if the caller
                // ignores the result.
                InterceptorRateLimit.onTooManyRequests(body)
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = statusCode,
                        requestId = requestId,
                        message = message
                    )
                )
            }
            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERVER_ERROR,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
            else -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating. On the JVM the kotlinx.coroutines
        // CancellationException is this same class, and without this clause the catch-all below
        // would turn a cancelled call into an UNKNOWN error. It must stay before the Exception
        // clause because the first matching clause wins.
        throw e
    } catch (e: UnresolvedAddressException) {
        // Raised when the host name cannot be resolved. No response exists, so this error has no
        // status or request id.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.NO_INTERNET
            )
        )
    }catch (e: SerializationException) {
        // Reached only by serialization failures outside the 2xx decode, which has its own catch,
        // for example while the request body is being prepared. Like the other exception cases, it
        // carries no status or request id.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.SERIALIZATION
            )
        )
    } catch (e: Exception) {
        // Catch-all for any other failure, such as a refused connection. The exception message is
        // kept so the cause reaches the caller.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.UNKNOWN,
                message = e.message
            )
        )
    }

    /**
     * Creates a waypoint by POSTing the request DTO to the collection path. Status and exception
     * mapping match getWaypoints, and success is decoded into DTOWaypoints.Post.Response.
     */
    override suspend fun postWaypoints(
        dto: DTOWaypoints.Post.Request
    ): IDTOResult<DTOWaypoints.Post.Response, DTONetworkError> = try {
        val client = sharedHttpClient

        val response = client.post(
            urlString = getServerURL()
        ) {
            // The JSON content type tells the client how dto is to be serialized. setBody only
            // attaches the object, and turning it into JSON depends on how the built client is
            // configured.
            contentType(ContentType.Application.Json)
            setBody(dto)
        }

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        val body = response.bodyAsText()
        val message = when {
            statusCode == 422 -> body
            statusCode in 200..299 -> null
            else -> transformToNetworkErrorMessage(body)
        }

        if (statusCode in 200..299) {
            try {
                IDTOResult.Success(
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DTOWaypoints.Post.Response.serializer(), body)
                )
            } catch (e: Exception) {
                // A 2xx whose body does not match Post.Response is reported as SERIALIZATION
                // although the server answered with success. The waypoint may already exist, so a
                // retry can create a second one.
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERIALIZATION,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = e.message
                    )
                )
            }
        } else when (statusCode) {
            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.CONFLICT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            // Same raw-body message as in getWaypoints, so server validation text for the posted
            // DTO is passed through untouched.
            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            429 -> {
                // As in getWaypoints, the limiter is told about the 429 before the error result is
                // built.
                InterceptorRateLimit.onTooManyRequests(body)
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = statusCode,
                        requestId = requestId,
                        message = message
                    )
                )
            }
            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERVER_ERROR,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
            else -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the catch-all for the same reason as in getWaypoints.
        throw e
    } catch (e: UnresolvedAddressException) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.NO_INTERNET
            )
        )
    }catch (e: SerializationException) {
        // Because the POST body is serialized inside the request, a failure there, if it surfaces
        // as SerializationException, lands here without a status.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.SERIALIZATION
            )
        )
    } catch (e: Exception) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.UNKNOWN,
                message = e.message
            )
        )
    }

    /**
     * Fetches one waypoint. The id is appended as a path segment, so waypointId = 7 gives GET
     * <base>/waypoints/7. No range check is made, so zero or negative ids are sent as they are and
     * the response status decides the result.
     */
    override suspend fun getWaypoint(
        waypointId: Int
    ): IDTOResult<DTOWaypoints.Waypoint, DTONetworkError> = try {
        val client = sharedHttpClient

        val response = client.get(
            urlString = getServerURL() + "/" + waypointId
        )

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        // Read as text before the status check, as in the other operations, so an error page is
        // consumed the same way as a success body.
        val body = response.bodyAsText()
        val message = when {
            statusCode == 422 -> body
            statusCode in 200..299 -> null
            else -> transformToNetworkErrorMessage(body)
        }

        if (statusCode in 200..299) {
            try {
                // Decodes straight into DTOWaypoints.Waypoint, not into a Get or Put response
                // wrapper.
                IDTOResult.Success(
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DTOWaypoints.Waypoint.serializer(), body)
                )
            } catch (e: Exception) {
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERIALIZATION,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = e.message
                    )
                )
            }
        } else when (statusCode) {
            // A 404 for an id that does not exist is not listed among these cases, so it ends in
            // UNKNOWN with statusCode 404.
            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.CONFLICT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            429 -> {
                InterceptorRateLimit.onTooManyRequests(body)
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = statusCode,
                        requestId = requestId,
                        message = message
                    )
                )
            }
            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERVER_ERROR,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
            else -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
        }
    } catch (e: CancellationException) {
        // Cancellation must escape before the generic catches below.
        throw e
    } catch (e: UnresolvedAddressException) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.NO_INTERNET
            )
        )
    }catch (e: SerializationException) {
        // As in the other operations, decode failures of a 2xx body never reach this clause,
        // because the inner catch handles them first.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.SERIALIZATION
            )
        )
    } catch (e: Exception) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.UNKNOWN,
                message = e.message
            )
        )
    }

    /**
     * Replaces a waypoint by PUTing the JSON body to <base>/waypoints/{waypointId}. The mapping is
     * identical to the other three operations, and success is decoded into
     * DTOWaypoints.Put.Response.
     */
    override suspend fun putWaypoint(
        waypointId: Int,
        dto: DTOWaypoints.Put.Request
    ): IDTOResult<DTOWaypoints.Put.Response, DTONetworkError> = try {
        val client = sharedHttpClient

        val response = client.put(
            urlString = getServerURL() + "/" + waypointId
        ) {
            contentType(ContentType.Application.Json)
            // A dto that cannot be serialized fails inside the request, before any status exists,
            // so one of the outer catches reports it.
            setBody(dto)
        }

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        val body = response.bodyAsText()
        val message = when {
            statusCode == 422 -> body
            statusCode in 200..299 -> null
            else -> transformToNetworkErrorMessage(body)
        }

        if (statusCode in 200..299) {
            try {
                IDTOResult.Success(
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DTOWaypoints.Put.Response.serializer(), body)
                )
            } catch (e: Exception) {
                // As with POST, a failed decode here does not mean the update failed on the
                // server, because the status was already 2xx.
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERIALIZATION,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = e.message
                    )
                )
            }
        } else when (statusCode) {
            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.CONFLICT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId = requestId,
                    statusCode = statusCode,
                    message = message
                )
            )
            429 -> {
                // Every operation reports its 429 to the same InterceptorRateLimit object, so a
                // limit hit by any one of them is recorded in one place.
                InterceptorRateLimit.onTooManyRequests(body)
                IDTOResult.Error(
                    DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = statusCode,
                        requestId = requestId,
                        message = message
                    )
                )
            }
            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERVER_ERROR,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
            else -> IDTOResult.Error(
                DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    statusCode = statusCode,
                    requestId = requestId,
                    message = message
                )
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown for the same reason as in the other operations.
        throw e
    } catch (e: UnresolvedAddressException) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.NO_INTERNET
            )
        )
    }catch (e: SerializationException) {
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.SERIALIZATION
            )
        )
    } catch (e: Exception) {
        // Without a response there is no status or request id, so only the exception message
        // describes the failure.
        IDTOResult.Error(
            DTONetworkError.of(
                type = DTONetworkError.ErrorType.UNKNOWN,
                message = e.message
            )
        )
    }

    /**
     * Collection path used by all four operations; the single-waypoint URLs append "/" and the id.
     * The base is read each time this function runs, not cached here.
     */
    private fun getServerURL() = APIServer.baseURLAPI + "/waypoints"

}

/*
 * Wraps the client endpoints under the API's "/clients" path as suspend calls that turn each HTTP
 * exchange into an IDTOResult, so apart from coroutine cancellation any Exception is returned as
 * an error value rather than thrown. Every method follows the same path: build the URL from
 * APIServer.baseURLAPI, send it through one lazily built shared HttpClient, and read the status,
 * request id and body text. It then maps a 2xx to a decoded response, or to a Unit result for the
 * PATCH and DELETE calls, and maps other statuses or caught exceptions to a DTONetworkError type.
 * A 429 also calls InterceptorRateLimit before the error is returned, and the companion object is
 * the factory that supplies the configured HttpClient builder.
 */
package com.dormetro.nexopskmm.api.servers.serverclients

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repoclients.dto.DTOClients
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.asEmptyDataResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The builder is held rather than a client, so no HttpClient exists until the first request needs
 * one.
 */
class ServerClients(private val clientBuilder: Builder<HttpClient>): IServerClients {

    /**
     * Built at most once per ServerClients instance, on first access (Kotlin lazy is synchronized
     * by default), and then reused by every method, so whatever the builder configured applies to
     * all requests from this instance.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Fetches one page of chat participants: page and limit are always sent, while search is sent
     * only when the request has one. For example, page 2, limit 20 and a null search give GET
     * <base>/clients/chats-participants?page=2&limit=20.
     */
    override suspend fun getChatsParticipants(dto: DTOClients.GetChatsParticipants.Request): IDTOResult<DTOClients.GetChatsParticipants.Response, DTONetworkError> =
        try {
            // Each request gets the interceptors configured in the companion builder.
            val client: HttpClient = sharedHttpClient
            // The base URL is read through getServerURL on every call rather than cached in this
            // class.
            var url: String = "${getServerURL()}/chats-participants"
            val response: HttpResponse = client.get(url) {
                parameter("page", dto.page)
                parameter("limit", dto.limit)
                // When search is null the key is left out entirely, so the server receives no
                // search parameter at all.
                dto.search?.let {
                    parameter("search", it)
                }
            }
            val status: Int = response.status.value
            // x-request-id is preferred, and x-ms-request-id is used only when the first is
            // absent. requestId stays null when neither header is present, and it travels with
            // every status-based error below.
            val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is read once, for every status and before branching, because success
            // decoding, the error message and the 429 rate-limit call all use the same text.
            val responseText: String = response.bodyAsText()
            // A 422 keeps the raw body untouched, a 2xx gives no message, and every other status
            // passes the body through transformToNetworkErrorMessage. For example, a 404 yields
            // the transformed message, which then ends up in the UNKNOWN branch below.
            val msgError: String? = when (status) {
                422 -> responseText
                in 200..299 -> null
                else -> responseText.transformToNetworkErrorMessage()
            }
            // Branches are tested from top to bottom, so only the listed codes get their own type:
            // 2xx, 401, 409, 408, 413, 422, 429, then any 5xx as SERVER_ERROR. Codes such as 400,
            // 403, 404 or any 3xx fall through to UNKNOWN, still carrying their status and
            // message.
            when(status) {
                in 200..299 -> try {
                    // A new Json with ignoreUnknownKeys is built for each decode, so extra fields
                    // in the body are skipped, but a missing required field or a malformed body
                    // still throws.
                    IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString<DTOClients.GetChatsParticipants.Response>(DTOClients.GetChatsParticipants.Response.serializer(), responseText))
                } catch (e: Exception) {
                    // Decode failures are caught here and so keep requestId, the 2xx status and
                    // the exception message; the outer SerializationException branch never
                    // receives them.
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message))
                }
                // A 401 is only reported as UNAUTHORIZED; nothing here retries the request or
                // changes credentials.
                401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                429 -> {
                    // The raw body goes to InterceptorRateLimit.onTooManyRequests first, so that
                    // side effect has happened before the TOO_MANY_REQUESTS error is returned.
                    InterceptorRateLimit.onTooManyRequests(responseText)
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                }
                in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
            }
        } catch (e: CancellationException) {
            // This catch must come before the generic Exception catch: rethrowing lets coroutine
            // cancellation propagate instead of being turned into an UNKNOWN error result.
            throw e
        } catch (_: UnresolvedAddressException) {
            // A host name that cannot be resolved is reported as NO_INTERNET with no request id,
            // status or message, since there is no response to read them from.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            // Only reached by serialization failures outside the inner 2xx decode, and reported
            // without a request id or status.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Any other failure thrown while sending or reading, such as a connection error,
            // becomes UNKNOWN and carries only the exception message.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }

    /**
     * Reads the client's info with a plain GET and no query parameters; the status, header and
     * exception handling match getChatsParticipants, and only the decoded type differs.
     */
    override suspend fun getClientInfo(): IDTOResult<DTOClients.GetInfo.Response, DTONetworkError> =
        try {
            val client: HttpClient = sharedHttpClient
            // The same /info path serves the GET here and the PATCH and DELETE below; only the
            // HTTP method differs.
            var url: String = "${getServerURL()}/info"
            val response: HttpResponse = client.get(url)
            val status: Int = response.status.value
            val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val responseText: String = response.bodyAsText()
            val msgError: String? = when (status) {
                422 -> responseText
                in 200..299 -> null
                else -> responseText.transformToNetworkErrorMessage()
            }
            when(status) {
                in 200..299 -> try {
                    IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString<DTOClients.GetInfo.Response>(DTOClients.GetInfo.Response.serializer(), responseText))
                } catch (e: Exception) {
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message))
                }
                401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(responseText)
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                }
                in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }

    /**
     * Sends the request object as the PATCH body to /clients/info. Any 2xx counts as success
     * whatever its body, because nothing is decoded. The parenthesised try expression passes every
     * outcome, success or error, through asEmptyDataResult to produce the declared Unit result
     * type.
     */
    override suspend fun patchClientInfo(request: DTOClients.PatchInfo.Request): IDTOResult<Unit, DTONetworkError> =
        (
            try {
                val client: HttpClient = sharedHttpClient
                var url: String = "${getServerURL()}/info"
                val response: HttpResponse = client.patch(url) {
                    // Marks the body as application/json; turning the request DTO into that body
                    // is left to the serialization setup of the shared client.
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
                val status: Int = response.status.value
                val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
                val responseText: String = response.bodyAsText()
                val msgError: String? = when (status) {
                    422 -> responseText
                    in 200..299 -> null
                    else -> responseText.transformToNetworkErrorMessage()
                }
                // Same status mapping as the GET methods, except that a 2xx wraps the raw body
                // text instead of decoding it.
                when (status) {
                    in 200..299 -> IDTOResult.Success(responseText)
                    401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                    409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                    408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                    413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                    422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                    429 -> {
                        InterceptorRateLimit.onTooManyRequests(responseText)
                        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                    }

                    in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                    else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: UnresolvedAddressException) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
            } catch (_: SerializationException) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
            } catch (e: Exception) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
            }
        ).asEmptyDataResult()

    /**
     * Sends a DELETE with no body to /clients/info; outcomes map exactly as in patchClientInfo,
     * including the asEmptyDataResult conversion of every branch.
     */
    override suspend fun deleteClientInfo(): IDTOResult<Unit, DTONetworkError> =
        (
            try {
                val client: HttpClient = sharedHttpClient
                var url: String = "${getServerURL()}/info"
                val response: HttpResponse = client.delete(url)
                val status: Int = response.status.value
                val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
                val responseText: String = response.bodyAsText()
                val msgError: String? = when (status) {
                    422 -> responseText
                    in 200..299 -> null
                    else -> responseText.transformToNetworkErrorMessage()
                }
                when (status) {
                    in 200..299 -> IDTOResult.Success(responseText)
                    401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                    409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                    408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                    413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                    422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                    429 -> {
                        InterceptorRateLimit.onTooManyRequests(responseText)
                        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                    }

                    in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                    else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: UnresolvedAddressException) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
            } catch (_: SerializationException) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
            } catch (e: Exception) {
                IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
            }
        ).asEmptyDataResult()

    /**
     * Asks /clients/exists and decodes a GetExists.Response. A result is produced only on a 2xx,
     * so a 404 here comes back as an UNKNOWN error rather than as a negative answer.
     */
    override suspend fun getClientExists(): IDTOResult<DTOClients.GetExists.Response, DTONetworkError> =
        try {
            val client: HttpClient = sharedHttpClient
            var url: String = "${getServerURL()}/exists"
            val response: HttpResponse = client.get(url)
            val status: Int = response.status.value
            val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val responseText: String = response.bodyAsText()
            val msgError: String? = when (status) {
                422 -> responseText
                in 200..299 -> null
                else -> responseText.transformToNetworkErrorMessage()
            }
            when(status) {
                in 200..299 -> try {
                    // As in the other GET methods, a body that does not fit GetExists.Response
                    // becomes a SERIALIZATION error carrying this 2xx status.
                    IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString<DTOClients.GetExists.Response>(DTOClients.GetExists.Response.serializer(), responseText))
                } catch (e: Exception) {
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message))
                }
                401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(responseText)
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                }
                in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }

    /**
     * Fetches /clients/approx-location and decodes it into GetApproxLocation.Response, with the
     * same status and exception mapping as the other GET methods.
     */
    override suspend fun getApproxLocation(): IDTOResult<DTOClients.GetApproxLocation.Response, DTONetworkError> =
        try {
            val client: HttpClient = sharedHttpClient
            var url: String = "${getServerURL()}/approx-location"
            val response: HttpResponse = client.get(url)
            val status: Int = response.status.value
            val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val responseText: String = response.bodyAsText()
            val msgError: String? = when (status) {
                422 -> responseText
                in 200..299 -> null
                else -> responseText.transformToNetworkErrorMessage()
            }
            when(status) {
                in 200..299 -> try {
                    IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString<DTOClients.GetApproxLocation.Response>(DTOClients.GetApproxLocation.Response.serializer(), responseText))
                } catch (e: Exception) {
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message))
                }
                401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, msgError))
                409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, msgError))
                408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, msgError))
                413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, msgError))
                422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, msgError))
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(responseText)
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, msgError))
                }
                in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, msgError))
                else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, msgError))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }

    /**
     * Every endpoint in this class sits under "/clients" on the current APIServer.baseURLAPI, and
     * each method appends its own segment, such as "/info" or "/exists".
     */
    private fun getServerURL(): String =
        "${APIServer.baseURLAPI}/clients"

    /**
     * Lets callers get an IServerClients from ServerClients.build() without wiring the HttpClient
     * builder themselves.
     */
    companion object: Builder<IServerClients> {
        /**
         * Each build call creates a new ServerClients with its own BuilderHttpClient, so
         * separately built instances do not share an HttpClient. The chain adds the interceptor
         * and rate-limit setup before any client is built from it.
         */
        override fun build(): IServerClients =
            ServerClients(
                clientBuilder = BuilderHttpClient()
                    .addInterceptor()
                    .addRateLimit()
            )
    }
}

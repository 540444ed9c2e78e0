/*
 * Fetches chat messages over HTTP for one chat id, as a paged list or as the latest set, and turns
 * each outcome into a success value or a typed network error. Both request methods share one
 * lazily built client and one base path. Each builds its query, reads the status, a request id
 * header and the body text, then maps the status to an error kind. A 429 also passes the body to
 * the rate limiter first. Transport and unexpected failures become error results, but cancellation
 * is rethrown.
 */
package com.dormetro.nexopskmm.api.servers.servermessages

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessages
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Takes the client builder as a parameter so another client setup can be injected; the companion
 * supplies the default one.
 */
class ServerMessages(
    private val clientBuilder: Builder<HttpClient>
) : IServerMessages {

    /**
     * Built on the first request from either method, not at construction, and then reused by both;
     * Kotlin's default lazy mode synchronizes this, so concurrent first calls build one client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Callers get the default instance through ServerMessages.build(), which wires a client
     * builder with an interceptor and rate limiting added.
     */
    companion object : Builder<IServerMessages> {
        override fun build(): IServerMessages {
            return ServerMessages(
                clientBuilder = BuilderHttpClient()
                    .addInterceptor()
                    .addRateLimit()
            )
        }
    }

    /**
     * Sends GET to the base path with optional paging and a required chat filter, and returns a
     * decoded page or a DTONetworkError.
     */
    override suspend fun getMessages(
        request: DTOMessages.Get.Request,
    ): IDTOResult<DTOMessages.Get.Response, DTONetworkError> {
        val serializer = DTOMessages.Get.Response.serializer()
        return try {
            val response = sharedHttpClient.request(urlString = getServerURL()) {
                // A null page or limit leaves the parameter out entirely rather than sending an
                // empty value.
                request.page?.let { parameter(key = "page", value = it) }
                request.limit?.let { parameter(key = "limit", value = it) }
                parameter(key = "filter[chatId]", value = request.chatId)
                method = HttpMethod.Get
            }
            val statusCode: Int = response.status.value
            // Uses the first header when present and otherwise the second; it stays null when
            // neither header exists.
            val requestId: String? = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is read once, before branching, so the same text feeds decoding, the error
            // message and the rate limiter.
            val rawBody: String = response.bodyAsText()
            // A 422 keeps the raw body verbatim, a 2xx status has no message, and every other
            // status passes the body through the transformer; for example, 404 gets a transformed
            // message and then lands in the UNKNOWN branch.
            val errorMessage = when(true) {
                (statusCode == 422) -> rawBody
                (statusCode in 200..299) -> null
                else -> rawBody.transformToNetworkErrorMessage()
            }
            // Only the listed codes get their own kinds: 503 maps to SERVER_ERROR, while 404 or a
            // 3xx falls to UNKNOWN, still carrying its status and request id.
            when (statusCode) {
                in 200..299 -> {
                    try {
                        // A fresh Json with ignoreUnknownKeys is used, so extra fields in the
                        // response do not fail decoding.
                        val decoded = Json { ignoreUnknownKeys = true }.decodeFromString(serializer, rawBody)
                        IDTOResult.Success(data = decoded)
                    } catch (e: Exception) {
                        // A decode failure caught here keeps the status code and request id,
                        // unlike the outer SerializationException branch, which has neither.
                        IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId = requestId, statusCode = statusCode, message = e.message))
                    }
                }
                401 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId = requestId, statusCode = statusCode, message = errorMessage))
                409 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId = requestId, statusCode = statusCode, message = errorMessage))
                408 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId = requestId, statusCode = statusCode, message = errorMessage))
                413 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId = requestId, statusCode = statusCode, message = errorMessage))
                422 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId = requestId, statusCode = statusCode, message = errorMessage))
                429 -> {
                    // The rate limiter sees the 429 body before the error result is returned.
                    InterceptorRateLimit.onTooManyRequests(responseBody = rawBody)
                    IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId = requestId, statusCode = statusCode, message = errorMessage))
                }
                in 500..599 -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId = requestId, statusCode = statusCode, message = errorMessage))
                else -> IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId = requestId, statusCode = statusCode, message = errorMessage))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; without this catch ahead of the
            // generic one, cancellation would be turned into an UNKNOWN result.
            throw e
        } catch (_: UnresolvedAddressException) {
            // An unresolved host means no response was received, so the error has no status or
            // request id.
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Any remaining exception is reported as UNKNOWN with only its message.
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * Same status mapping and failure handling as getMessages, but it calls the "/latest" sub-path
     * with only the chat filter and no paging.
     */
    override suspend fun getLatestMessages(
        request: DTOMessages.GetLatest.Request
    ): IDTOResult<DTOMessages.GetLatest.Response, DTONetworkError> {
        val serializer = DTOMessages.GetLatest.Response.serializer()
        return try {
            val response =
                sharedHttpClient.request(urlString = getServerURL() + "/latest") {
                    // The chat filter is the only query parameter this endpoint receives.
                    parameter(key = "filter[chatId]", value = request.chatId)
                    method = HttpMethod.Get
                }
            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val rawBody: String = response.bodyAsText()
            // Same rule as getMessages: raw body for 422, none for 2xx, transformed body
            // otherwise.
            val errorMessage = when (true) {
                (statusCode == 422) -> rawBody
                (statusCode in 200..299) -> null
                else -> rawBody.transformToNetworkErrorMessage()
            }
            // A status with no listed branch, such as 404, becomes UNKNOWN.
            when (statusCode) {
                in 200..299 -> {
                    try {
                        // Unknown fields are ignored here too, so the GetLatest response only
                        // needs its declared fields.
                        val decoded = Json { ignoreUnknownKeys = true }.decodeFromString(serializer, rawBody)
                        IDTOResult.Success(data = decoded)
                    } catch (e: Exception) {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                DTONetworkError.ErrorType.SERIALIZATION,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = e.message
                            )
                        )
                    }
                }

                401 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.UNAUTHORIZED,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                409 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.CONFLICT,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                408 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                413 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                422 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.UNPROCESSABLE,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                429 -> {
                    // As in getMessages, the 429 body reaches the rate limiter before the error is
                    // returned.
                    InterceptorRateLimit.onTooManyRequests(responseBody = rawBody)
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = errorMessage
                        )
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.SERVER_ERROR,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )

                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        DTONetworkError.ErrorType.UNKNOWN,
                        requestId = requestId,
                        statusCode = statusCode,
                        message = errorMessage
                    )
                )
            }
        } catch (e: CancellationException) {
            // Must stay ahead of the generic Exception catch so cancellation is not swallowed.
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            // Only SerializationExceptions thrown outside the inner decode block reach here, so no
            // status or request id is attached.
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            IDTOResult.Error(error = DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * The shared base path for both methods; getLatestMessages appends "/latest" to it.
     */
    private fun getServerURL(): String {
        return APIServer.baseURLAPI + "/messages"
    }

}

/*
 * Requests signed upload and download URLs from the signed-url API and turns every outcome into an
 * IDTOResult instead of throwing. Each public method follows the same steps. It serializes its
 * request DTO into a flat parameter map and POSTs it through one lazily built HttpClient that both
 * methods share. It then reads the status code once and picks a Success holding the decoded
 * response or an Error with a matching DTONetworkError type. A 429 reply is also reported to
 * InterceptorRateLimit, and only cancellation escapes as an exception.
 */
package com.dormetro.nexopskmm.api.servers.serversignedurl.tetra

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.reposignedurl.dto.DTOSignedURL
import com.dormetro.nexopskmm.api.servers.serversignedurl.IServerSignedURL
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.extensions.parameters
import com.dormetro.nexopskmm.api.shared.transformer.toAny
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Takes a Builder rather than a ready HttpClient, so the client is created on first use and
 * callers can wire in any builder through the constructor.
 */
internal class ServerSignedURL(
    private val clientBuilder: Builder<HttpClient>,
) : IServerSignedURL {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first requests still build exactly one
     * client, which both endpoints then reuse for the lifetime of this instance.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    companion object : Builder<IServerSignedURL> {
        /**
         * Default factory that configures the client builder with the interceptor and rate-limit
         * steps before handing it to the constructor.
         */
        override fun build(): IServerSignedURL {
            return ServerSignedURL(
                clientBuilder = BuilderHttpClient()
                    .addInterceptor()
                    .addRateLimit()
            )
        }
    }

    /**
     * Fetches a signed upload URL. It gets its result in three stages: request serialization, the
     * HTTP call, then a status-code dispatch. Each stage converts its own failure into an Error,
     * so callers only need to branch on the result type.
     */
    override suspend fun getUploadSignedURL(
        dto: DTOSignedURL.Upload.POST.Request,
    ): IDTOResult<DTOSignedURL.Upload.POST.Response, DTONetworkError> {
        // Serialization failure returns a SERIALIZATION error with no status code or request id
        // before any network traffic happens.
        val requestBody: Map<String, Any?> = try {
            val json = Json.encodeToJsonElement(
                serializer = DTOSignedURL.Upload.POST.Request.serializer(),
                value = dto
            )
            // A DTO that encodes to an array or primitive makes require throw
            // IllegalArgumentException, which the catch below reports as SERIALIZATION too.
            require(json is JsonObject) { "Expected JsonObject but was ${json::class}" }
            // Keys are the serialized property names; each JsonElement value goes through toAny so
            // the parameters extension receives plain values.
            json.mapValues { it.value.toAny() }
        } catch (e: Exception) {
            return IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERIALIZATION,
                )
            )
        }
        val serializer = DTOSignedURL.Upload.POST.Response.serializer()
        try {
            val client = sharedHttpClient
            // The URL is built as base + "/signed-url" + "/upload/content", so a change to
            // APIServer.baseURLAPI moves both endpoints together.
            val response = client.request(urlString = getServerURL() + "/upload/content") {
                method = HttpMethod.Post
                parameters(params = requestBody)
            }
            val responseCode = response.status.value
            // Prefers x-request-id, falls back to x-ms-request-id, and stays null when neither
            // header is present; it is attached to every status-based error for tracing.
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is read once as text because both the success decode and every error
            // message are derived from the same string.
            val body = response.bodyAsText()
            // A 422 keeps the raw body as its message, 2xx carries none, and any other status gets
            // transformToNetworkErrorMessage. For example, a 401 body is transformed, while a 422
            // body is passed through unchanged.
            var networkErrorMessage: String? =
                if (responseCode == HttpStatusCode.UnprocessableEntity.value) {
                    body
                } else if (responseCode in 200..299) {
                    null
                } else {
                    transformToNetworkErrorMessage(body)
                }
            var result: IDTOResult<DTOSignedURL.Upload.POST.Response, DTONetworkError>
            // The order matters: 2xx first, then single codes (401, 409, 408, 413, 422, 429), then
            // the 5xx range, then a catch-all. A 404 or 3xx therefore ends as UNKNOWN.
            if (responseCode in 200..299) {
                try {
                    // A fresh Json with ignoreUnknownKeys tolerates extra response fields. Missing
                    // or mistyped fields still throw, so a 200 whose body is not valid JSON
                    // becomes a SERIALIZATION error carrying status 200 and the exception message.
                    val dtoResult: DTOSignedURL.Upload.POST.Response = Json { ignoreUnknownKeys = true }.decodeFromString(
                        deserializer = serializer,
                        string = body,
                    )
                    result = IDTOResult.Success(data = dtoResult)
                } catch (e: Exception) {
                    result = IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERIALIZATION,
                            statusCode = responseCode,
                            requestId = requestId,
                            message = e.message
                        )
                    )
                }
            } else if (responseCode == HttpStatusCode.Unauthorized.value) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNAUTHORIZED,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.Conflict.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.CONFLICT,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.RequestTimeout.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.PayloadTooLarge.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.UnprocessableEntity.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNPROCESSABLE,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if (responseCode == HttpStatusCode.TooManyRequests.value) {
                // Runs on every 429, before the error is built, handing the raw body to the shared
                // rate limiter so later requests through addRateLimit can react to it.
                InterceptorRateLimit.onTooManyRequests(responseBody = body)
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage
                    )
                )
            } else if (responseCode in 500..599) {
                // Any status from 500 through 599 collapses into SERVER_ERROR; the exact code
                // survives only in statusCode.
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERVER_ERROR,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else {
                // Catch-all for statuses not matched above, keeping the status code and message so
                // callers can still inspect them.
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNKNOWN,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: UnresolvedAddressException) {
            return IDTOResult.Error(
                error = DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            return IDTOResult.Error(
                error = DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            return IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    message = e.message,
                )
            )
        }
    }

    /**
     * Download counterpart of getUploadSignedURL with the same three stages, status order and
     * error mapping; only the DTO types and the "/download/content" path differ.
     */
    override suspend fun getDownloadSignedURL(
        dto: DTOSignedURL.Download.POST.Request,
    ): IDTOResult<DTOSignedURL.Download.POST.Response, DTONetworkError> {
        // As in the upload method, encoding or shape failure returns SERIALIZATION before any
        // request is sent.
        val requestBody: Map<String, Any?> = try {
            val json = Json.encodeToJsonElement(
                serializer = DTOSignedURL.Download.POST.Request.serializer(),
                value = dto
            )
            require(json is JsonObject) { "Expected JsonObject but was ${json::class}" }
            json.mapValues { it.value.toAny() }
        } catch (e: Exception) {
            return IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERIALIZATION,
                )
            )
        }
        val serializer = DTOSignedURL.Download.POST.Response.serializer()
        try {
            val client = sharedHttpClient
            // Resolves to base + "/signed-url" + "/download/content".
            val response = client.request(urlString = getServerURL() + "/download/content") {
                method = HttpMethod.Post
                parameters(params = requestBody)
            }
            val responseCode = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            // Same message rule as upload: raw body for 422, null for 2xx, transformed text
            // otherwise.
            var networkErrorMessage: String? =
                if (responseCode == HttpStatusCode.UnprocessableEntity.value) {
                    body
                } else if (responseCode in 200..299) {
                    null
                } else {
                    transformToNetworkErrorMessage(body)
                }
            var result: IDTOResult<DTOSignedURL.Download.POST.Response, DTONetworkError>
            if (responseCode in 200..299) {
                try {
                    // Same lenient decoding; a decode failure on a 2xx response keeps the status
                    // code and request id in the SERIALIZATION error.
                    val dtoResult: DTOSignedURL.Download.POST.Response = Json { ignoreUnknownKeys = true }.decodeFromString(
                        deserializer = serializer,
                        string = body,
                    )
                    result = IDTOResult.Success(data = dtoResult)
                } catch (e: Exception) {
                    result = IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERIALIZATION,
                            statusCode = responseCode,
                            requestId = requestId,
                            message = e.message
                        )
                    )
                }
            } else if (responseCode == HttpStatusCode.Unauthorized.value) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNAUTHORIZED,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.Conflict.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.CONFLICT,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.RequestTimeout.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.PayloadTooLarge.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if ((responseCode == HttpStatusCode.UnprocessableEntity.value)) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNPROCESSABLE,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else if (responseCode == HttpStatusCode.TooManyRequests.value) {
                // The download endpoint reports 429 to the same shared InterceptorRateLimit, so
                // throttling seen here also affects upload requests made through it.
                InterceptorRateLimit.onTooManyRequests(responseBody = body)
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage
                    )
                )
            } else if (responseCode in 500..599) {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.SERVER_ERROR,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            } else {
                result = IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = DTONetworkError.ErrorType.UNKNOWN,
                        statusCode = responseCode,
                        requestId = requestId,
                        message = networkErrorMessage,
                    )
                )
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: UnresolvedAddressException) {
            return IDTOResult.Error(
                error = DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            return IDTOResult.Error(
                error = DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            return IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    message = e.message,
                )
            )
        }
    }

    /**
     * Evaluated on every call rather than stored, so each request uses the current value of
     * APIServer.baseURLAPI.
     */
    private fun getServerURL(): String {
        return APIServer.baseURLAPI + "/signed-url"
    }
}

/*
 * Sends a GET to the API's live-health endpoint and turns the outcome into a success value or a
 * typed network error. The companion builds instances whose HTTP client has an interceptor and
 * rate limiting. That client is built once per instance, on first use, and reused for every call.
 * A 2xx body is decoded into the health data, and other statuses map to error kinds; a 429 also
 * notifies the shared rate limiter. Cancellation is rethrown, while other failures come back as
 * error results.
 */
package com.dormetro.nexopskmm.api.servers.serverhealthlive

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repohealthlive.dto.DTOHealthLive
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ServerHealthLive(
    private val clientBuilder: Builder<HttpClient>
) : IServerHealthLive {

    /**
     * Lazy, so the builder runs only on the first request; later requests share the same client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    override suspend fun getHealthLive(): IDTOResult<DTOHealthLive.Data, DTONetworkError> {
        // Deserializer for the response body
        val deserializer = DTOHealthLive.Data.serializer()

        // Try catch
        try {
            // HttpClient and Endpoint
            val client: HttpClient = sharedHttpClient
            // The endpoint is the configured API base URL plus /health/live.
            val path: String = getServerURL()

            // HttpStatement
            val requestBuilder = HttpRequestBuilder().apply {
                url(path)
                method = HttpMethod.Get
            }
            val statement = HttpStatement(requestBuilder, client)
            val response: HttpResponse = statement.execute()

            // Get body
            val statusCode: Int = response.status.value
            // Prefers x-request-id and falls back to x-ms-request-id; if neither header is present
            // it stays null and is passed to the error as null.
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body: String = response.bodyAsText()
            // The message stays null on success; a 422 keeps the raw body, and any other non-2xx
            // status gets the body converted by transformToNetworkErrorMessage.
            var message: String? = null
            if (statusCode == 422) {
                message = body
            } else if (statusCode !in 200..299) {
                message = body.transformToNetworkErrorMessage()
            }
            // Verify the statusCode response
            if (statusCode in 200..299) {
                try {
                    // ignoreUnknownKeys lets the body carry extra fields without failing; a fresh
                    // Json instance is built on each successful response.
                    return IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(deserializer,body))
                } catch (e: Exception) {
                    // Any decode failure is reported here as SERIALIZATION with the status and the
                    // exception message, so it never reaches the outer catches.
                    return IDTOResult.Error(
                        DTONetworkError.of(
                            DTONetworkError.ErrorType.SERIALIZATION,
                            requestId,
                            response.status.value,
                            e.message
                        )
                    )
                }
            }

            // Verify HttpStatusCode
            if (statusCode == 401) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.UNAUTHORIZED,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            if (statusCode == 409) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.CONFLICT,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            if (statusCode == 408) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            if (statusCode == 413) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            if (statusCode == 422) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.UNPROCESSABLE,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            if (statusCode == 429) {
                // The rate limiter gets the raw body, not the converted message, before the error
                // is returned.
                InterceptorRateLimit.onTooManyRequests(body)
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            // Only reached after the exact checks, so 503 becomes SERVER_ERROR.
            if (statusCode in 500..599) {
                return IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.SERVER_ERROR,
                        requestId,
                        response.status.value,
                        message
                    )
                )
            }
            // Fallback for every status not matched above, such as 404, 403 or a 3xx, which all
            // become UNKNOWN.
            return IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNKNOWN,
                    requestId,
                    response.status.value,
                    message
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still reaches the caller instead of turning
            // into an error result.
            throw e
        } catch (e: UnresolvedAddressException) {
            // Raised when the host name cannot be resolved; the error carries no request id,
            // status or message.
            return IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (e: SerializationException) {
            // Unlike the decode failure above, this error has no status, request id or message.
            return IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Any other failure, such as a connection error, becomes UNKNOWN with only the
            // exception message.
            return IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN,message = e.message))
        }
    }

    // <editor-fold desc="Aux Functions">
    private fun getServerURL(): String {
        return "${APIServer.baseURLAPI}/health/live"
    }
    // </editor-fold>

    // <editor-fold desc="Companion Object">
    companion object : Builder<IServerHealthLive> {
        /**
         * The companion is itself a Builder, so ServerHealthLive.build() returns a new instance,
         * and each instance gets its own HTTP client.
         */
        override fun build(): IServerHealthLive {
            // The client builder adds the interceptor and rate limiting before it is handed to the
            // instance, which builds the client on first use.
            val clientBuilder: Builder<HttpClient> = BuilderHttpClient()
                .addInterceptor()
                .addRateLimit()
            return ServerHealthLive(clientBuilder)
        }
    }
    // </editor-fold>
}

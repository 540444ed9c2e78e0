/*
 * Fetches subscription plans with one GET to APIServer.baseURLAPI plus /subscriptions/plans, using
 * a client built lazily from the injected builder and then shared. A 2xx body decodes to a list of
 * DTOSubscription. Any other status, a decode failure or a thrown exception becomes an
 * IDTOResult.Error, except cancellation, which is rethrown.
 */
package com.dormetro.nexopskmm.api.servers.serversubscriptions

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.reposubscriptions.dto.DTOSubscription
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ServerSubscriptions(
    private val clientBuilder: Builder<HttpClient>
) : IServerSubscriptions {

    /**
     * Built on first access, so constructing the class does not call the builder; later calls
     * reuse that one client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Lets callers get a default IServerSubscriptions through ServerSubscriptions.build(), with an
     * interceptor and rate limit added to its client.
     */
    companion object: Builder<IServerSubscriptions> {
        override fun build(): IServerSubscriptions {
            return ServerSubscriptions(BuilderHttpClient().addInterceptor().addRateLimit())
        }
    }

    override suspend fun getPlans(): IDTOResult<List<DTOSubscription>, DTONetworkError> {
        // The plans body is read as a top-level JSON array, hence a list serializer wrapped around
        // the element serializer.
        val serializer = ListSerializer(DTOSubscription.serializer())

        try {
            val client = sharedHttpClient
            val url = APIServer.baseURLAPI + "/subscriptions/plans"
            val response: HttpResponse = client.get(url)

            val statusCode = response.status.value
            // Falls back to the alternate request id header
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()

            // 422 keeps the raw body as the error message
            val errorMessage = when {
                statusCode == 422 -> body
                // Success carries no message; every other status, such as 404 or 500, has its body
                // run through transformToNetworkErrorMessage.
                statusCode in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }

            if (statusCode in 200..299) {
                // Decode failures are caught here, so a bad 2xx body yields a SERIALIZATION error
                // with requestId, status and exception text instead of reaching the outer catch.
                return try {
                    // ignoreUnknownKeys lets extra server fields pass without failing the decode;
                    // a fresh Json instance is configured on each call.
                    IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                } catch (e: Exception) {
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, statusCode, e.message))
                }
            }

            // For example, 503 falls in 500..599 and becomes SERVER_ERROR, while 404 matches no
            // branch and becomes UNKNOWN; each keeps requestId and errorMessage.
            return when (statusCode) {
                401 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, statusCode, errorMessage))
                409 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, statusCode, errorMessage))
                408 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, statusCode, errorMessage))
                413 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, statusCode, errorMessage))
                422 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, statusCode, errorMessage))
                429 -> {
                    // The raw body is passed to InterceptorRateLimit before the TOO_MANY_REQUESTS
                    // error is returned.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, statusCode, errorMessage))
                }
                in 500..599 -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, statusCode, errorMessage))
                else -> IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, statusCode, errorMessage))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // generic Exception catch below.
            throw e
        } catch (e: UnresolvedAddressException) {
            // No response exists here, so the error carries no request id, status or message.
            return IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (e: SerializationException) {
            return IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Anything else becomes UNKNOWN, keeping only the exception message.
            return IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }
}

/*
 * Sends a role-assignment request as a JSON PUT to the auth users endpoint and maps the HTTP
 * outcome to a result. The companion builds an instance whose client builder adds an interceptor
 * and rate limiting. The client is built lazily on first use and then shared by later calls. The
 * response status picks both the error message and the error type, while exceptions map to
 * connectivity, serialization or unknown errors, except cancellation, which is rethrown.
 */
package com.dormetro.nexopskmm.api.servers.serverauth

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repoauth.dto.DTOAuth
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.asEmptyDataResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage
import io.ktor.client.HttpClient
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

internal class ServerAuth(private val clientBuilder: Builder<HttpClient>) : IServerAuth {
    companion object : Builder<IServerAuth> {
        override fun build(): IServerAuth {
            return ServerAuth(BuilderHttpClient().addInterceptor().addRateLimit())
        }
    }

    /**
     * Built on the first request only, so constructing the server does no client setup, and later
     * calls reuse the same client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    private fun getServerURL() = "${APIServer.baseURLAPI}/auth0/users"

    override suspend fun assignRole(
        dto: DTOAuth.AssignRole.Request?
    ): IDTOResult<Unit, DTONetworkError> {
        val result = try {
            val response = sharedHttpClient.put {
                // Resolves to the base API URL followed by /auth0/users/assign-role.
                url("${getServerURL()}/assign-role")
                contentType(ContentType.Application.Json)
                setBody(dto)
            }
            val status = response.status.value
            // Prefers x-request-id and falls back to x-ms-request-id; stays null when the response
            // has neither header.
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            // Unprocessable responses keep the raw body as the message
            val message = when {
                status == 422 -> body
                // Any other non-2xx body, for example from a 404 or 503, goes through
                // transformToNetworkErrorMessage; successful statuses get no message.
                status !in 200..299 -> transformToNetworkErrorMessage(body)
                else -> null
            }
            // Statuses without their own branch fall through by range: a 404 becomes UNKNOWN and a
            // 503 becomes SERVER_ERROR, both still carrying the request id and message.
            when (status) {
                in 200..299 -> IDTOResult.Success(body)
                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, message)
                )
                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, message)
                )
                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, message)
                )
                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, message)
                )
                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, message)
                )
                429 -> {
                    // Hands the 429 body to the rate limiter before the error is returned.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, message)
                    )
                }
                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, message)
                )
                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, message)
                )
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation keeps propagating; without this the catch-all
            // would turn it into an UNKNOWN error result.
            if (e is CancellationException) throw e
            // Only the unknown case keeps the exception message; unresolved hosts map to
            // NO_INTERNET and serialization failures to SERIALIZATION.
            IDTOResult.Error(
                when (e) {
                    is UnresolvedAddressException -> DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET)
                    is SerializationException -> DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION)
                    else -> DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message)
                }
            )
        }

        // Converts either outcome to the Unit-typed result the interface declares, so callers get
        // no response data on success.
        return result.asEmptyDataResult()
    }
}

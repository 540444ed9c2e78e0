/*
 * Fetches the public remote app configuration over HTTP and returns it as an IDTOResult holding
 * either DTOAppConfig or DTONetworkError. The companion builder supplies a BuilderHttpClient, and
 * each instance builds its HttpClient lazily, once, then reuses it. getAppConfig works in two
 * stages. The first sends the GET request, maps the status code to a raw-text success or a typed
 * error, and turns thrown exceptions into errors. The second decodes a successful body with
 * kotlinx.serialization Json. Cancellation is rethrown rather than reported.
 */
package com.dormetro.nexopskmm.api.servers.serverappconfig.tetra

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOAppConfig
import com.dormetro.nexopskmm.api.servers.serverappconfig.IServerAppConfig
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Tetra implementation of IServerAppConfig.
 */
class ServerAppConfig constructor(private val clientBuilder: Builder<HttpClient>) :
    IServerAppConfig {
    /**
     * The builder runs only on first access, so constructing this class creates no client, and
     * every later getAppConfig call on this instance reuses the same client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Lets callers obtain an IServerAppConfig through ServerAppConfig.build() without choosing an
     * HTTP client builder themselves.
     */
    companion object : Builder<IServerAppConfig> {
        override fun build(): IServerAppConfig {
            return ServerAppConfig(
                clientBuilder = BuilderHttpClient()
            )
        }
    }

    override suspend fun getAppConfig(): IDTOResult<DTOAppConfig, DTONetworkError> {
        return try {
            val client = sharedHttpClient
            val url = APIServer.baseURLPublic + "/maintenance/remote-config.json"
            val response = client.get(url)

            val code: Int = response.status.value
            // Uses x-ms-request-id when x-request-id is absent, and is null if neither header is
            // present. The value goes into every status-code error but not into errors raised by
            // exceptions.
            val requestID: String? = response.headers["x-request-id"]
                ?: response.headers["x-ms-request-id"]
            // The body is read once and used in several ways: as data on success, as the source of
            // the error message, and as input to the rate limiter on a 429.
            val body: String = response.bodyAsText()

            // A 422 keeps the body word for word as its message, and a 2xx has no message. Any
            // other status passes the body through transformToNetworkErrorMessage, so a 500 gets
            // whatever text that transformer extracts.
            val errorMessage: String? = when (code) {
                422 -> {
                    body
                }
                in 200..299 -> {
                    null
                }
                else -> {
                    transformToNetworkErrorMessage(body)
                }
            }

            // Specific codes are matched before the 500..599 range, and any status not listed
            // lands in else. For example, a 404 becomes UNKNOWN with statusCode 404 and the
            // transformed message.
            when (code) {
                in 200..299 -> {
                    // At this stage success carries the undecoded String. The let block below
                    // turns it into DTOAppConfig.
                    IDTOResult.Success(
                        data = body
                    )
                }

                401 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                409 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                408 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                413 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                422 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                429 -> {
                    // The body is handed to InterceptorRateLimit before the TOO_MANY_REQUESTS
                    // error is returned to the caller.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                in 500..599 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }

                else -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = requestID,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an UNKNOWN error.
            // This catch must stay above catch (e: Exception), which would otherwise swallow it.
            throw e
        } catch (e: UnresolvedAddressException) {
            // A host name that cannot be resolved is reported as NO_INTERNET, with no status code
            // or request id.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.NO_INTERNET
                )
            )
        } catch (e: SerializationException) {
            // Catches serialization failures raised while the request runs. Decoding failures in
            // the let block are handled there separately.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERIALIZATION
                )
            )
        } catch (e: Exception) {
            // Any other failure becomes UNKNOWN and carries the exception message, which may be
            // null.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    message = e.message
                )
            )
        }.let { res ->
            when (res) {
                is IDTOResult.Success -> {
                    // Only a 2xx body reaches this point; the raw text is decoded into
                    // DTOAppConfig here, and a body that does not decode is a SERIALIZATION error.
                    try {
                        IDTOResult.Success(data = Json.decodeFromString<DTOAppConfig>(res.data))
                    } catch (e: SerializationException) {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERIALIZATION
                            )
                        )
                    }
                }

                is IDTOResult.Error -> {
                    // Rewraps the existing error so both branches of the when produce the declared
                    // IDTOResult<DTOAppConfig, DTONetworkError> type.
                    IDTOResult.Error(error = res.error)
                }
            }
        }
    }
}

/*
 * Fetches bind info from the Argos endpoint through a lazily built, shared Ktor client and turns
 * the outcome into an IDTOResult instead of throwing. getBindInfo sends the GET and reads the
 * status, request id and body. It then derives an error message and maps the status either to a
 * decoded success or to a typed DTONetworkError. Transport and unexpected failures are caught and
 * mapped too, except coroutine cancellation, which is rethrown. The companion object supplies the
 * default instance with its configured client builder.
 */
package com.dormetro.nexopskmm.api.servers.serverargos

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repoargos.dto.DTOArgos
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

class ServerArgos(private val clientBuilder: Builder<HttpClient>) : IServerArgos {

    /**
     * Built on first access and reused by every later call on this instance. The access happens
     * inside the try below, so a failure in build() is mapped to an error result rather than
     * escaping.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    override suspend fun getBindInfo(): IDTOResult<DTOArgos.BindInfo, DTONetworkError> {
        val deserializer = DTOArgos.BindInfo.serializer()

        // Declared outside the try so they can be filled in while the response is read. statusCode
        // stays 0 until a response arrives, and the outer catch blocks build their errors without
        // either value.
        var requestId: String? = null
        var statusCode = 0

        return try {
            val client = sharedHttpClient
            // The path is appended to the shared base URL. If the host cannot be resolved, the
            // resulting UnresolvedAddressException lands in the NO_INTERNET catch below.
            val response = client.get("${APIServer.baseURLAPI}/argos/bind-info")

            statusCode   = response.status.value
            // Fall back to the Azure request id header when the generic one is missing
            requestId    = response.headers["x-request-id"]
                ?: response.headers["x-ms-request-id"]

            val responseText = response.bodyAsText()

            // A 422 keeps the raw body as its message, a 2xx has none, and any other status passes
            // the body through transformToNetworkErrorMessage. For example, a 500 body is
            // transformed, while a 422 body is reported verbatim.
            val message: String? =
                when {
                    statusCode == 422 -> responseText
                    statusCode in 200..299 -> null
                    else -> responseText.transformToNetworkErrorMessage()
                }

            // The status codes and ranges here do not overlap, so the order of the branches does
            // not change the result. A status that is not listed, such as 404 or 302, falls to
            // UNKNOWN with the transformed message.
            val result: IDTOResult<DTOArgos.BindInfo, DTONetworkError> =
                when {
                    statusCode in 200..299 -> {
                        try {
                            // Unknown keys are ignored, so extra fields from the server do not
                            // fail decoding. A new Json instance is configured on each successful
                            // response.
                            IDTOResult.Success(Json {
                                ignoreUnknownKeys = true
                            }.decodeFromString(deserializer, responseText))
                        } catch (exception: Exception) {
                            // A 2xx body that fails to decode is reported as SERIALIZATION with
                            // the real status and request id. It never reaches the outer
                            // SerializationException catch.
                            IDTOResult.Error(
                                DTONetworkError.of(
                                    DTONetworkError.ErrorType.SERIALIZATION,
                                    requestId,
                                    statusCode,
                                    exception.message,
                                )
                            )
                        }
                    }

                    statusCode == 422 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.UNPROCESSABLE,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    statusCode == 401 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.UNAUTHORIZED,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    statusCode == 409 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.CONFLICT,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    statusCode == 429 -> {
                        // The raw body is passed to the rate-limit interceptor before the
                        // TOO_MANY_REQUESTS error is built.
                        InterceptorRateLimit.onTooManyRequests(responseText)
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    // Any 5xx status, for example 503, maps to SERVER_ERROR.
                    statusCode in 500..599 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.SERVER_ERROR,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    statusCode == 408 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    statusCode == 413 -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }

                    else -> {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                DTONetworkError.ErrorType.UNKNOWN,
                                requestId,
                                statusCode,
                                message,
                            )
                        )
                    }
                }
            result
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // result by the generic Exception catch. It must stay ahead of that catch.
            throw exception
        } catch (exception: UnresolvedAddressException) {
            // Reported as NO_INTERNET, with no status, request id or message.
            IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.NO_INTERNET,
                )
            )
        } catch (exception: SerializationException) {
            // Serialization failures raised outside the inner decode try land here, built without
            // a status or request id.
            IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.SERIALIZATION,
                )
            )
        } catch (exception: Exception) {
            // Catch-all for any other failure, including one raised while building the client; it
            // keeps only the exception message.
            IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNKNOWN,
                    message = exception.message,
                )
            )
        }
    }

    /**
     * Default factory: the client builder gets addInterceptor and addRateLimit applied here. The
     * HttpClient itself is only built on the first getBindInfo call.
     */
    companion object : Builder<IServerArgos> {
        override fun build() = ServerArgos(
            BuilderHttpClient().addInterceptor().addRateLimit(),
        )
    }

}

/*
 * Uploads bytes to, and deletes blobs at, URLs supplied by the caller, and turns each HTTP
 * response or thrown failure into an IDTOResult that carries a DTONetworkError. Both operations
 * use one HttpClient, which the injected builder creates on first use. Each follows the same path:
 * send the request, read the status, request id and body, map the status code to an error type,
 * then drop the success body so callers only receive Unit. A 429 response also hands its body to
 * InterceptorRateLimit before the error is returned. The companion object is the default builder
 * and wires in a BuilderHttpClient.
 */
package com.dormetro.nexopskmm.api.servers.serverblobstorage

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.asEmptyDataResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * The injected builder is called at most once per instance, when the lazy client below is first
 * read; nothing else in the class uses it.
 */
class ServerBlobStorage(
    private val clientBuilder: Builder<HttpClient>,
) : IServerBlobStorage {

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls build the client
     * once, and both methods reuse it afterwards. The property is first read inside each method's
     * try block. If build() throws, the exception becomes an UNKNOWN error, the lazy stays
     * uninitialized, and the next call tries to build again.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * PUTs the whole byte array as the request body with contentType as its media type. Any 2xx
     * counts as success: for example, 201 gives Success(body), which the final conversion reduces
     * to a Unit result.
     */
    override suspend fun uploadToSignedURL(
        signedUrl: String,
        data: ByteArray,
        contentType: String,
    ): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
            val client = sharedHttpClient

            val response = client.put {
                method = HttpMethod.Put
                url(signedUrl)
                // A malformed contentType string makes ContentType.parse throw before anything is
                // sent, and the generic catch at the end reports that as UNKNOWN with the
                // exception message.
                setBody(ByteArrayContent(bytes = data, contentType = ContentType.parse(contentType)))
            }
            val code = response.status.value
            // Request id for tracing. x-request-id wins, x-ms-request-id is the fallback, and
            // requestId is null when neither header is present.
            val requestId = response.headers["x-request-id"]
                ?: response.headers["x-ms-request-id"] //Azure
            // The body is read for every status, success included, because the error branches
            // build their message from it and the 429 branch passes it on.
            val body = response.bodyAsText()
            // 422 keeps the raw body, other failures get a transformed message
            val errorMessage = if (code == 422) body else if (code !in 200..299) body.transformToNetworkErrorMessage() else null
            // Codes without their own branch fall to else. For example, 400 or 404 give UNKNOWN
            // but still carry the status code, the request id and the transformed body as the
            // message.
            when (code) {
                in 200..299 -> {
                    IDTOResult.Success(body)
                }
                401 -> {
                    //Unauthorized
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                409 -> {
                    //Conflict
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                408 -> {
                    //Request Timeout
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                413 -> {
                    //PayloadTooLarge
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                422 -> {
                    //Unprocessable
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                // InterceptorRateLimit receives the raw body before the error is built. The
                // message in the returned error is still the transformed body, since only 422
                // keeps the raw text.
                429 -> {
                    //TooManyRequest
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }

                in 500..599 -> {
                    //Server
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                else -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not mapped. This catch must stay ahead of catch (e:
            // Exception), which would otherwise swallow coroutine cancellation and return an
            // UNKNOWN error. On the JVM, Kotlin's coroutine CancellationException is this same
            // class.
            throw e
        } catch (e: UnresolvedAddressException) {
            // A host name that cannot be resolved is reported as NO_INTERNET, with no code or
            // request id since no response exists.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.NO_INTERNET,
                ),
            )
        } catch (e: SerializationException) {
            // Only the type is reported here; code, request id and message stay unset.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERIALIZATION,
                ),
            )
        } catch (e: Exception) {
            // Any other exception, for instance one the client throws while connecting or sending,
            // becomes UNKNOWN with only the exception message. No status code or request id exists
            // in this case.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    message = e.message,
                ),
            )
        }
        // Converts the String-typed result into the Unit-typed one the interface declares, so the
        // success body never reaches callers.
        return result.asEmptyDataResult()
    }

    /**
     * Sends a DELETE with no body and maps the outcome exactly like uploadToSignedURL, including
     * the 429 hook and the catch order. Only the request differs, so any change to the status
     * mapping or error handling has to be made in both methods.
     */
    override suspend fun deleteBlob(url: String): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
            val client = sharedHttpClient

            val response = client.delete {
                method = HttpMethod.Delete
                url(url)
            }
            val code = response.status.value
            val requestId = response.headers["x-request-id"]
                ?: response.headers["x-ms-request-id"] //Azure
            val body = response.bodyAsText()
            // 422 keeps the raw body, other failures get a transformed message
            val errorMessage = if (code == 422) body else if (code !in 200..299) body.transformToNetworkErrorMessage() else null
            // A 204 reply, common for DELETE, lands in the 2xx branch with an empty body:
            // Success("") becomes a Unit result at the end.
            when (code) {
                in 200..299 -> {
                    IDTOResult.Success(body)
                }
                401 -> {
                    //Unauthorized
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                409 -> {
                    //Conflict
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                408 -> {
                    //Request Timeout
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                413 -> {
                    //PayloadTooLarge
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                422 -> {
                    //Unprocessable
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                429 -> {
                    //TooManyRequest
                    InterceptorRateLimit.onTooManyRequests(body)
                    // The rate-limiter call just above runs first, so even when the caller ignores
                    // this error, the 429 body has already been reported.
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }

                in 500..599 -> {
                    //Server
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
                else -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage,
                        ),
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate here as well, so this catch stays first for the same
            // reason as in uploadToSignedURL.
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.NO_INTERNET,
                ),
            )
        } catch (e: SerializationException) {
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.SERIALIZATION,
                ),
            )
        } catch (e: Exception) {
            // Exceptions outside the three specific catches end here, including any thrown while
            // the shared client is first built.
            IDTOResult.Error(
                error = DTONetworkError.of(
                    type = DTONetworkError.ErrorType.UNKNOWN,
                    message = e.message,
                ),
            )
        }
        // The delete response body, even when non-empty, is discarded here just as the upload body
        // is.
        return result.asEmptyDataResult()
    }


    /**
     * Because the companion implements Builder<IServerBlobStorage>, the class name itself can be
     * passed wherever such a builder is expected.
     */
    companion object : Builder<IServerBlobStorage> {
        /**
         * Each call returns a new instance with its own BuilderHttpClient, so instances built here
         * do not share an HttpClient; every instance lazily builds its own.
         */
        override fun build(): IServerBlobStorage {
            return ServerBlobStorage(
                clientBuilder = BuilderHttpClient(),
            )
        }
    }
}

/*
 * Two suspend inline wrappers run a Ktor request lambda and turn its outcome into an IDTOResult,
 * either Success or Error carrying a DTONetworkError. Both read the status code, a request id
 * header and the body text, build a failure message, and then map the status to an ErrorType. A
 * 429 also passes the body to InterceptorRateLimit. The generic overload also decodes 2xx bodies
 * with a KSerializer. Thrown exceptions become NO_INTERNET, SERIALIZATION or UNKNOWN errors, but
 * cancellation is rethrown.
 */
package com.dormetro.nexopskmm.api.shared

import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Untyped overload: on any 2xx status, it returns the body text undecoded as Success.
 */
suspend inline fun decorateApiCall(
    clientCall: suspend () -> HttpResponse,
): IDTOResult<String, DTONetworkError> {
    return try {
        // The lambda performs the request, so anything it throws, including a failed connection,
        // goes to the catch blocks below.
        val apiResponse = clientCall()
        val statusCode = apiResponse.status.value
        // Prefers x-request-id and falls back to x-ms-request-id. It is null when neither header
        // is present.
        val requestId =
            apiResponse.headers["x-request-id"] ?: apiResponse.headers["x-ms-request-id"]
        // The body is read for every status because both the success value and the failure message
        // come from it.
        val rawBody = apiResponse.bodyAsText()

        // A 422 keeps the raw body as its message, while other non-2xx statuses go through
        // transformToNetworkErrorMessage. A 2xx gets null. For example, a 404 gets a transformed
        // message and then falls to UNKNOWN below.
        val failureMessage = when {
            statusCode == 422 -> rawBody
            statusCode !in (200..<300) -> {
                rawBody.transformToNetworkErrorMessage()
            }

            else -> null
        }
        // The 2xx range is checked first, then single codes, then 500..599. Anything else, such as
        // 3xx, 400, 403 or 404, becomes UNKNOWN.
        when (statusCode) {
            in (200..<300) -> IDTOResult.Success(rawBody)
            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId,
                    statusCode,
                    failureMessage
                )
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.CONFLICT,
                    requestId,
                    statusCode,
                    failureMessage
                )
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId,
                    statusCode,
                    failureMessage
                )
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId,
                    statusCode,
                    failureMessage
                )
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId,
                    statusCode,
                    failureMessage
                )
            )

            429 -> {
                // Runs before the error is built, so the rate-limit handler sees every 429 body.
                InterceptorRateLimit.onTooManyRequests(rawBody)

                IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        requestId,
                        statusCode,
                        failureMessage
                    ),
                )
            }

            in (500..<600) -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.SERVER_ERROR,
                    requestId,
                    statusCode,
                    failureMessage
                ),
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNKNOWN,
                    requestId,
                    statusCode,
                    failureMessage
                ),
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being swallowed by the generic
        // Exception catch below. It must stay ahead of that catch.
        throw e
    } catch (_: UnresolvedAddressException) {
        // A host that cannot be resolved is reported as NO_INTERNET, with no request id, status or
        // message.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (_: SerializationException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        // Any other failure keeps only the exception message. The request id and status are null
        // because they may never have been read.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, null, null, e.message))
    }
}

/**
 * Generic overload: same status handling as the untyped one, but a 2xx body is decoded into T with
 * the given serializer.
 */
suspend inline fun <T> decorateApiCall(
    clientCall: suspend () -> HttpResponse,
    serializer: KSerializer<T>,
): IDTOResult<T, DTONetworkError> {
    return try {
        val apiResponse = clientCall()
        val statusCode = apiResponse.status.value
        val requestId =
            apiResponse.headers["x-request-id"] ?: apiResponse.headers["x-ms-request-id"]
        val rawBody = apiResponse.bodyAsText()

        val failureMessage = when {
            statusCode == 422 -> rawBody
            statusCode !in (200..<300) -> {
                rawBody.transformToNetworkErrorMessage()
            }

            else -> null
        }

        when (statusCode) {
            in (200..<300) -> {
                try {
                    // A fresh Json instance is built on each successful response. It is lenient,
                    // skips unknown keys, falls back to defaults for nulls and encodes defaults.
                    val json = Json {
                        isLenient = true
                        ignoreUnknownKeys = true // Tránh lỗi nếu server trả thêm field lạ
                        coerceInputValues = true // Nếu null nhưng Model cần non-null, thì dùng default value
                        encodeDefaults = true
                    }
                    // Decode failures are caught by the inner catch, so this SERIALIZATION error
                    // keeps its request id, status and exception message. The outer SERIALIZATION
                    // catch keeps none of these.
                    IDTOResult.Success(json.decodeFromString(serializer, rawBody))
                } catch (e: Exception) {
                    // Bắt lỗi parse JSON ở đây
                    IDTOResult.Error(
                        DTONetworkError.of(
                            DTONetworkError.ErrorType.SERIALIZATION,
                            requestId,
                            statusCode,
                            e.message
                        )
                    )
                }
            }

            401 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNAUTHORIZED,
                    requestId,
                    statusCode,
                    failureMessage,
                ),
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.CONFLICT,
                    requestId,
                    statusCode,
                    failureMessage
                ),
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                    requestId,
                    statusCode,
                    failureMessage,
                ),
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                    requestId,
                    statusCode,
                    failureMessage
                ),
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNPROCESSABLE,
                    requestId,
                    statusCode,
                    failureMessage,
                ),
            )

            429 -> {
                // Same rate-limit notification as the untyped overload, made before returning the
                // error.
                InterceptorRateLimit.onTooManyRequests(rawBody)
                IDTOResult.Error(
                    DTONetworkError.of(
                        DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                        requestId,
                        statusCode,
                        failureMessage,
                    ),
                )
            }

            in (500..<600) -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.SERVER_ERROR,
                    requestId,
                    statusCode,
                    failureMessage,
                ),
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(
                    DTONetworkError.ErrorType.UNKNOWN,
                    requestId,
                    statusCode,
                    failureMessage
                ),
            )
        }
    } catch (e: CancellationException) {
        // Cancellation must bypass the generic Exception catch, as in the untyped overload.
        throw e
    } catch (_: UnresolvedAddressException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (_: SerializationException) {
        // Reached only for a SerializationException thrown outside the inner 2xx decode block.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        // Fallback for any other exception: UNKNOWN with just the message.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, null, null, e.message))
    }
}

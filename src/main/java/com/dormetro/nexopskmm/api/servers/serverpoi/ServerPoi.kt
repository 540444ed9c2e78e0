/*
 * Sends GET, POST, PUT and DELETE requests for points of interest and turns each HTTP outcome into
 * an IDTOResult. Every method follows the same path: it takes the lazily built shared client,
 * builds the URL from getServerURL, reads the status code, a request id header and the body text,
 * then maps the status to a Success or to an Error carrying a DTONetworkError.ErrorType. A 429
 * status also calls InterceptorRateLimit before the error is returned. Thrown exceptions become
 * typed errors, except cancellation, which is rethrown. The companion builds an instance whose
 * client has an interceptor and rate limiting added.
 */
package com.dormetro.nexopskmm.api.servers.serverpoi

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repopoi.dto.DTOPois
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
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.util.concurrent.CancellationException

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Rest API client for points of interest. It relies on [BuilderHttpClient] to provide the [HttpClient].
 */
class ServerPoi(
    private val clientBuilder: Builder<HttpClient>
) : IServerPoi {

    /**
     * The client is built only on the first request, not in the constructor, and all four methods
     * then reuse it for the life of this instance. Kotlin's default lazy mode is synchronized, so
     * concurrent first calls still build only one client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Sends one GET request that can filter by several groups at once. If the list is empty, no
     * filter parameter is added and the call goes to the bare endpoint URL. On a 2xx status the
     * body is decoded as a JSON array of points.
     */
    override suspend fun getPointOfInterests(
        groupIds: List<Int>
    ): IDTOResult<DTOPois.Get.Response, DTONetworkError> = try {
        val client = sharedHttpClient
        val baseUrl = getServerURL()

        val response = client.get(baseUrl) {
            // The map result is discarded, and each element appends one more value under the same
            // key. For example, [3, 7] sends filter[groupId][]=3 and filter[groupId][]=7 in the
            // query.
            groupIds.map { element -> parameter("filter[groupId][]", element) }
        }

        val statusCode = response.status.value
        // Prefers x-request-id and falls back to x-ms-request-id. If neither header is present the
        // value is null, and the error still gets built without it.
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        // The body is read as text once here and serves two uses: decoding on success and building
        // the error message on failure.
        val responseData = response.bodyAsText()

        // A 422 body is kept verbatim as the message. Other non-2xx bodies go through
        // transformToNetworkErrorMessage. A 2xx status gives null, because the error branches
        // never run then.
        val errorMessage = when {
            statusCode == 422 -> responseData
            statusCode !in 200..299 -> transformToNetworkErrorMessage(responseData)
            else -> null
        }

        // The 2xx range is checked first and specific codes come before the 5xx range. Any status
        // matched by none of the branches, such as 404 or a 3xx, falls to UNKNOWN with its code
        // and message kept.
        when (statusCode) {
            in 200..299 -> try {
                // With ignoreUnknownKeys, extra fields sent by the server are skipped. A missing
                // required field or malformed JSON still throws, and the catch below reports it.
                IDTOResult.Success(
                    DTOPois.Get.Response(
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ListSerializer(DTOPois.Poi.serializer()), responseData)
                    )
                )
            } catch (e: Exception) {
                // A decode failure on a 2xx reply is reported as SERIALIZATION. It keeps the
                // request id, the status and the exception message, which the outer
                // SerializationException catch would drop.
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, statusCode, e.message)
                )
            }

            401 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, statusCode, errorMessage)
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, statusCode, errorMessage)
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, statusCode, errorMessage)
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, statusCode, errorMessage)
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, statusCode, errorMessage)
            )

            429 -> {
                // The raw 429 body is handed to InterceptorRateLimit first, and only then is the
                // error returned to the caller.
                InterceptorRateLimit.onTooManyRequests(responseData)
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, statusCode, errorMessage)
                )
            }

            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, statusCode, errorMessage)
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, statusCode, errorMessage)
            )
        }
    } catch (e: CancellationException) {
        // Rethrowing here lets coroutine cancellation reach the caller instead of being turned
        // into an UNKNOWN error. This catch must stay ahead of the general Exception catch.
        throw e
    } catch (e: java.nio.channels.UnresolvedAddressException) {
        // Raised when the host name cannot be resolved. It is reported as NO_INTERNET with no
        // status or request id, since no response exists.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (e: kotlinx.serialization.SerializationException) {
        // Only serialization failures that escape the inner 2xx handler land here, and they are
        // reported without a message.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        // Any other failure becomes UNKNOWN and keeps only the exception message.
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
    }

    /**
     * Sends the dto as a JSON body. On a 2xx status it decodes a single response object, not a
     * list.
     */
    override suspend fun postPointOfInterest(
        dto: DTOPois.Post.Request
    ): IDTOResult<DTOPois.Post.Response, DTONetworkError> = try {
        val client = sharedHttpClient
        val baseURL = getServerURL()

        val response = client.post(baseURL) {
            contentType(ContentType.Application.Json)
            // The explicit type argument sets the type information used to serialize the request
            // body.
            setBody<DTOPois.Post.Request>(dto)
        }

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        val responseData = response.bodyAsText()

        val errorMessage = when {
            statusCode == 422 -> responseData
            statusCode !in 200..299 -> transformToNetworkErrorMessage(responseData)
            else -> null
        }

        when (statusCode) {
            in 200..299 -> try {
                // Uses the same lenient decoding as the GET call, but for one object; any failure
                // is caught just below.
                IDTOResult.Success(
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DTOPois.Post.Response.serializer(), responseData)
                )
            } catch (e: Exception) {
                // Keeps the request id and status, so a malformed success reply can be told apart
                // from a transport failure.
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, statusCode, e.message)
                )
            }

            401 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, statusCode, errorMessage)
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, statusCode, errorMessage)
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, statusCode, errorMessage)
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, statusCode, errorMessage)
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, statusCode, errorMessage)
            )

            429 -> {
                // The rate limiter receives the body before the TOO_MANY_REQUESTS error is built,
                // as in the other methods.
                InterceptorRateLimit.onTooManyRequests(responseData)
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, statusCode, errorMessage)
                )
            }

            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, statusCode, errorMessage)
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, statusCode, errorMessage)
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: java.nio.channels.UnresolvedAddressException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (e: kotlinx.serialization.SerializationException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
    }

    /**
     * Updates one point through its id in the path. A 2xx reply is not decoded, and the trailing
     * asEmptyDataResult turns the result into the Unit-typed IDTOResult this method declares.
     */
    override suspend fun putPointOfInterest(
        dto: DTOPois.Put.Request,
        poiId: Int
    ): IDTOResult<Unit, DTONetworkError> = try {
        val client = sharedHttpClient
        val baseURL = getServerURL()

        // For example, poiId 42 gives "<base>/point-of-interests/42".
        val url = "$baseURL/$poiId"

        val response = client.put(url) {
            contentType(ContentType.Application.Json)
            setBody<DTOPois.Put.Request>(dto)
        }

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        val responseData = response.bodyAsText()

        val errorMessage = when {
            statusCode == 422 -> responseData
            statusCode !in 200..299 -> transformToNetworkErrorMessage(responseData)
            else -> null
        }

        // The raw body text is wrapped in Success unchanged, and asEmptyDataResult then converts
        // it.
        when (statusCode) {
            in 200..299 -> IDTOResult.Success(responseData)

            401 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, statusCode, errorMessage)
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, statusCode, errorMessage)
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, statusCode, errorMessage)
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, statusCode, errorMessage)
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, statusCode, errorMessage)
            )

            429 -> {
                InterceptorRateLimit.onTooManyRequests(responseData)
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, statusCode, errorMessage)
                )
            }

            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, statusCode, errorMessage)
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, statusCode, errorMessage)
            )
        }
    } catch (e: CancellationException) {
        // As in the other methods, rethrowing keeps cancellation from being turned into an error.
        throw e
    } catch (e: java.nio.channels.UnresolvedAddressException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (e: kotlinx.serialization.SerializationException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
    }.asEmptyDataResult()

    /**
     * Deletes one point by id. It sends no body and uses the same status mapping and Unit
     * conversion as the update call.
     */
    override suspend fun deletePointOfInterest(
        poiId: Int,
    ): IDTOResult<Unit, DTONetworkError> = try {
        val client = sharedHttpClient
        val baseURL = getServerURL()

        val url = "$baseURL/$poiId"

        // Builds the URL the same way as the update, so both act on the same resource path.
        val response = client.delete(url)

        val statusCode = response.status.value
        val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
        val responseData = response.bodyAsText()

        val errorMessage = when {
            statusCode == 422 -> responseData
            statusCode !in 200..299 -> transformToNetworkErrorMessage(responseData)
            else -> null
        }

        when (statusCode) {
            in 200..299 -> IDTOResult.Success(responseData)

            401 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, statusCode, errorMessage)
            )

            409 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, statusCode, errorMessage)
            )

            408 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, statusCode, errorMessage)
            )

            413 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, statusCode, errorMessage)
            )

            422 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, statusCode, errorMessage)
            )

            429 -> {
                // Notifies the rate limiter with the body, as the other three methods do.
                InterceptorRateLimit.onTooManyRequests(responseData)
                IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, statusCode, errorMessage)
                )
            }

            in 500..599 -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, statusCode, errorMessage)
            )

            else -> IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, statusCode, errorMessage)
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: java.nio.channels.UnresolvedAddressException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
    } catch (e: kotlinx.serialization.SerializationException) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
    } catch (e: Exception) {
        IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
    }.asEmptyDataResult()

    /**
     * The base URL is read from APIServer on every call instead of being cached, so each request
     * uses whatever value it holds at that moment.
     */
    private fun getServerURL(): String {
        return "${APIServer.baseURLAPI}/point-of-interests"
    }

    /**
     * Lets callers get an IServerPoi through ServerPoi.build(). Each build returns a new instance
     * with its own lazily built client, whose builder has an interceptor and rate limiting added.
     */
    companion object : Builder<IServerPoi> {
        override fun build(): IServerPoi = ServerPoi(
            clientBuilder = BuilderHttpClient().addInterceptor().addRateLimit()
        )
    }
}

/*
 * Sends list, create, update and delete requests for members to the API and turns each HTTP
 * response into an IDTOResult. The companion builds an instance around a client builder, and the
 * HttpClient is created lazily on first use and then shared by all four request methods. Each
 * method takes the same path: build the URL from getServerURL, send the request, read the body
 * once as text, derive an error message, then map the status code to a Success or to an Error
 * carrying a DTONetworkError type, status code and request id. Exceptions raised along the way
 * become Error values, except cancellation, which is rethrown. Update and delete reduce their
 * result to a Unit payload through asEmptyDataResult.
 */
package com.dormetro.nexopskmm.api.servers.servermembers

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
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
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Takes a builder rather than a ready client, so no HttpClient exists until the first request
 * runs; any Builder<HttpClient> can be passed in.
 */
public class ServerMembers(
    private val clientBuilder: Builder<HttpClient>,
) : IServerMembers {
    /**
     * Lets ServerMembers.build() stand wherever a Builder<IServerMembers> is expected; each call
     * starts a fresh BuilderHttpClient, so each built instance ends up with its own HttpClient
     * once it is used.
     */
    public companion object : Builder<IServerMembers> {
        override fun build(): IServerMembers {
            return ServerMembers(clientBuilder = BuilderHttpClient().addInterceptor()
                .addRateLimit())

        }
    }

    /**
     * Built at most once per instance, on the first request of any method; Kotlin's default lazy
     * is synchronized, so two coroutines racing on the first call still share one client, and
     * every later call reuses it.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }


    // region Members

    override suspend fun getMembers(
        dto: DTOMembers.Get.Request,
    ): IDTOResult<DTOMembers.Get.Response, DTONetworkError> {
        // Fetched before the try so the 2xx branch can decode the body straight into the list
        // response DTO.
        val serializer = DTOMembers.Get.Response.serializer()
        return try {
            val client = sharedHttpClient
            // Listing uses the collection URL itself, with no id segment, unlike update and
            // delete.
            val url = getServerURL()

            val response = client.get {
                url(url)
                // Query keys come from property references, so renaming page or limit in the
                // request DTO also renames the key sent. Example: page = 2 and limit = 20 send
                // page=2 and limit=20.
                parameter(DTOMembers.Get.Request::page.name, dto.page)
                parameter(DTOMembers.Get.Request::limit.name, dto.limit)
                // A null optional field adds no key at all, so a missing search is never sent as
                // an empty value.
                dto.search?.let {
                    parameter(DTOMembers.Get.Request::search.name, it)
                }
                // The filter keys are fixed strings in bracket form and are not tied to property
                // names, so they stay unchanged if the DTO fields are renamed.
                dto.hasAccess?.let {
                    parameter("filter[hasAccess]", it)
                }
                // The role filter sends role.value rather than the role object, so the query holds
                // the plain value.
                dto.role?.let {
                    parameter("filter[role]", it.value)
                }
            }

            // Read once before the status check, because the same text feeds the message, the 429
            // handler and the 2xx decode.
            val body = response.bodyAsText()
            // Validation errors keep the raw body, other failures get a readable message
            val message = when {
                response.status.value == 422 -> body
                response.status.value in 200..299 -> null
                else -> body.transformToNetworkErrorMessage()
            }

            // Only the listed codes get their own error type. Codes such as 400, 403, 404 or any
            // 3xx fall to UNKNOWN, with the real code kept in statusCode.
            when (response.status.value) {
                in 200..299 -> {
                    try {
                        // A new Json with ignoreUnknownKeys is made on each call, so extra fields
                        // in the response do not fail decoding; missing required fields or wrong
                        // types still throw and drop into the catch below, which keeps the status,
                        // e.g. a 200 reported as a SERIALIZATION error.
                        IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                    } catch (e: Exception) {
                        // requestId prefers x-request-id and falls back to x-ms-request-id. It is
                        // null when neither header is present.
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERIALIZATION,
                                requestId = (response.headers["x-request-id"]
                                    ?: response.headers["x-ms-request-id"]),
                                statusCode = response.status.value,
                                message = e.message,
                            )
                        )
                    }
                }

                // Like every non-2xx branch, it passes the message derived above, the numeric
                // status and the request id, so callers can tell cases apart by error type alone.
                401 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                409 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                408 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                413 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                // Here message is the raw body chosen by the first when, so the server's
                // validation details reach the caller unchanged.
                422 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                // The rate limiter is told of the 429 before the Error is built, and it receives
                // the raw body rather than the derived message.
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(
                        responseBody = body
                    )

                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                in 500..599 -> {
                    // All of 500 to 599 share one branch; the exact code, say 503, survives only
                    // in statusCode.
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                else -> {
                    // Its message still passes through transformToNetworkErrorMessage, since only
                    // a 422 keeps the raw text.
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }
            }

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine does not turn into an Error
            // result; this catch must stay ahead of the Exception catch, which would otherwise
            // swallow it.
            throw e
        } catch (e: UnresolvedAddressException) {
            // No response exists when the host cannot be resolved, so this Error carries no status
            // code and no request id.
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            // Decode failures of a 2xx body are already handled by the inner try, so only
            // SerializationExceptions raised elsewhere in the block land here, and their message
            // is dropped.
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION)
            )
        } catch (e: Exception) {
            // Any other failure during the exchange ends here with only e.message kept, and
            // without a status code.
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message)
            )
        }

    }

    /**
     * Store Member
     */
    override suspend fun storeMember(
        dto: DTOMembers.Post.Request
    ): IDTOResult<DTOMembers.Post.Response, DTONetworkError> {
        val serializer = DTOMembers.Post.Response.serializer()
        return try {
            val client = sharedHttpClient
            // Creation posts to the same collection URL that getMembers lists from.
            val url = getServerURL()

            val response = client.post {
                method = HttpMethod.Post
                url(url)
                // Ktor serializes a typed body only through a content converter installed on the
                // client; the JSON content type declared here must match what that converter
                // produces.
                contentType(ContentType.Application.Json)
                setBody(dto)
            }

            // Read as text even on success, because decoding below is done with a local Json
            // instead of through the client.
            val body = response.bodyAsText()
            // Validation errors keep the raw body, other failures get a readable message
            val message = when {
                response.status.value == 422 -> body
                response.status.value in 200..299 -> null
                else -> body.transformToNetworkErrorMessage()
            }

            // The status mapping is identical in all four methods, so a change to one branch has
            // to be repeated in the others to keep results consistent.
            when (response.status.value) {
                in 200..299 -> {
                    try {
                        // The created member is decoded from the body, so a 2xx with an empty body
                        // becomes a SERIALIZATION error rather than a Success.
                        IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                    } catch (e: Exception) {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERIALIZATION,
                                requestId = (response.headers["x-request-id"]
                                    ?: response.headers["x-ms-request-id"]),
                                statusCode = response.status.value,
                                message = e.message,
                            )
                        )
                    }
                }

                401 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                409 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                408 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                413 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                422 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                // As in every method, the 429 handler is called with this response's own body
                // before the Error is returned.
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(
                        responseBody = body
                    )

                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                in 500..599 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                else -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION)
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message)
            )
        }

    }

    /**
     * Update Member
     */
    override suspend fun updateMember(
        dto: DTOMembers.Put.Request,
        memberId: Int,
    ): IDTOResult<Unit, DTONetworkError> {
        // The try is an expression whose value, Success or Error, is stored rather than returned,
        // so every outcome except cancellation passes through asEmptyDataResult at the end.
        val result = try {
            val client = sharedHttpClient
            // The member id becomes a path segment: memberId 42 gives the members URL followed by
            // /42. The id is not checked, so 0 or a negative value is sent as is.
            val url = "${getServerURL()}/$memberId"

            // Sends dto as a JSON body and relies on the same client-side converter as
            // storeMember.
            val response = client.put {
                method = HttpMethod.Put
                url(url)
                contentType(ContentType.Application.Json)
                setBody(dto)
            }

            val body = response.bodyAsText()
            // Validation errors keep the raw body, other failures get a readable message
            val message = when {
                response.status.value == 422 -> body
                response.status.value in 200..299 -> null
                else -> body.transformToNetworkErrorMessage()
            }

            when (response.status.value) {
                in 200..299 -> {
                    // The body is not decoded: the raw text only fills the Success, and the Unit
                    // return type keeps none of it, so any 2xx, even one with an empty body,
                    // counts as success.
                    IDTOResult.Success(body)
                }

                401 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                409 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                408 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                413 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                422 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(
                        responseBody = body
                    )

                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                in 500..599 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                else -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }
            }

        } catch (e: CancellationException) {
            // Rethrowing skips the return below, so a cancelled update produces no result at all.
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION)
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message)
            )
        }

        // Maps the stored result to the Unit-typed result the interface declares; Success and
        // Error values both pass through here.
        return result.asEmptyDataResult()
    }

    /**
     * Delete Member
     */
    override suspend fun deleteMember(
        memberId: Int,
    ): IDTOResult<Unit, DTONetworkError> {
        // Same shape as updateMember: the outcome is stored and reduced to Unit at the end.
        val result = try {
            val client = sharedHttpClient
            // Uses the same id-in-path form as update, e.g. memberId 7 targets the members URL
            // followed by /7.
            val url = "${getServerURL()}/$memberId"

            // Sends no body and no content type; only the path identifies the member to delete.
            val response = client.delete {
                method = HttpMethod.Delete
                url(url)
            }

            val body = response.bodyAsText()
            // Validation errors keep the raw body, other failures get a readable message
            val message = when {
                response.status.value == 422 -> body
                response.status.value in 200..299 -> null
                else -> body.transformToNetworkErrorMessage()
            }

            when (response.status.value) {
                in 200..299 -> {
                    // As with update, success depends on the status code alone and never on the
                    // body text.
                    IDTOResult.Success(body)
                }

                401 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                409 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                408 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                413 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                422 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                // A 429 on delete still reaches InterceptorRateLimit, the same as for the other
                // three methods.
                429 -> {
                    InterceptorRateLimit.onTooManyRequests(
                        responseBody = body
                    )

                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                in 500..599 -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }

                else -> {
                    IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = (response.headers["x-request-id"]
                                ?: response.headers["x-ms-request-id"]),
                            statusCode = response.status.value,
                            message = message,
                        )
                    )
                }
            }

        } catch (e: CancellationException) {
            // Cancellation leaves through here untouched, so asEmptyDataResult below never sees
            // it.
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET)
            )
        } catch (e: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION)
            )
        } catch (e: Exception) {
            // Errors raised by the request itself rather than by a status code carry no statusCode
            // and no request id.
            IDTOResult.Error(
                DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message)
            )
        }

        // Both Success and Error results are converted to the Unit-typed form before being
        // returned.
        return result.asEmptyDataResult()
    }

    // endregion Members

    private fun getServerURL(): String {
        // Built on every call from APIServer.baseURLAPI rather than cached, so each request reads
        // the base URL at the time it is sent; if baseURLAPI is B, list and create use B/members,
        // and update and delete add /id to it.
        return "${APIServer.baseURLAPI}/members"
    }

}

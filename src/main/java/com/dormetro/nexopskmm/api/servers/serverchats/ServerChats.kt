/*
 * Calls the chats HTTP endpoint to create a chat, fetch one chat by id, or fetch a list of chats.
 * Each call returns an IDTOResult instead of throwing. All three methods share one lazily built
 * HttpClient and send their request under the path returned by getServerURL. Each then reads the
 * status code, the request id header and the body text, and maps them to a Success holding the
 * decoded response or an Error carrying a DTONetworkError. Exceptions from the transport or from
 * parsing also become Error results, except cancellation, which is rethrown; a 429 response first
 * hands its body to InterceptorRateLimit.
 */
package com.dormetro.nexopskmm.api.servers.serverchats

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChats
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Holds a Builder rather than a finished client, so no HttpClient exists until the first request
 * reads sharedHttpClient.
 */
internal class ServerChats(private val clientBuilder: Builder<HttpClient>) : IServerChats {
    /**
     * The companion is itself a Builder<IServerChats>, so ServerChats.build() returns a new
     * instance wired to a BuilderHttpClient after its addInterceptor and addRateLimit steps. Each
     * build call gives an instance that will create its own client on first use.
     */
    companion object : Builder<IServerChats> {
        override fun build(): IServerChats {
            return ServerChats(
                BuilderHttpClient().addInterceptor().addRateLimit(),
            )
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client, and postChat, getChat and getChats all reuse it afterwards.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Posts the request object as the JSON body to the chats path and maps the reply to a result;
     * see the overview for the overall flow.
     */
    override suspend fun postChat(request: DTOChats.Post.Request): IDTOResult<DTOChats.Post.Response, DTONetworkError> {
        // The serializer is only used when the status is 2xx; other codes never decode the body.
        val serializer = DTOChats.Post.Response.serializer()
        return try {
            sharedHttpClient.post(
                urlString = getServerURL(),
            ) {
                // Marks the body as JSON for the request built on the next line.
                contentType(ContentType.Application.Json)
                setBody(request)
            }.run {
                // The raw numeric status drives both the message choice below and the result
                // mapping.
                val code = status.value
                // Prefers x-request-id and falls back to x-ms-request-id; requestId stays null
                // when neither header is present.
                val requestId = headers["x-request-id"]
                    ?: headers["x-ms-request-id"]
                // The body is read once as text and reused for decoding, for the error message and
                // for the rate-limit hook.
                val body = bodyAsText()
                // For 422 the raw body is kept unchanged, for 2xx there is no message, and every
                // other code goes through transformToNetworkErrorMessage. For example, a 404 gets
                // the transformed body as its message and ends in the UNKNOWN branch below.
                val errorMessage = when {
                    code == 422 -> body

                    code in 200..299 -> null

                    else -> body.transformToNetworkErrorMessage()
                }
                // Branches are tried in order: the 2xx range, then exact codes, then 500..599,
                // then the fallback. A code like 404 or 400 matches none of the specific branches
                // and becomes UNKNOWN, keeping its status code.
                when (code) {
                    in 200..299 -> try {
                        // A fresh Json with ignoreUnknownKeys is built for each decode, so extra
                        // fields in the reply are tolerated. A missing required field or an empty
                        // body, such as on a 204, still throws and is caught just below.
                        IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                    } catch (e: Exception) {
                        // Decoding failures are caught here rather than by the outer handlers, so
                        // they keep the status code and request id. The message comes from the
                        // exception because errorMessage is null for 2xx.
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERIALIZATION,
                                requestId = requestId,
                                statusCode = code,
                                message = e.message
                            )
                        )
                    }

                    // 401, 409, 408, 413 and 422 each map to their own ErrorType and carry the
                    // same fields; only the type differs between these branches.
                    401 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    409 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    408 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    413 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    // The message here is the untransformed body chosen above, so whatever the
                    // server says about the rejected input reaches the caller verbatim.
                    422 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    429 -> {
                        // The raw body goes to the rate limiter before the Error is built, while
                        // the Error's message still uses the transformed text.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )
                    }

                    in 500..599 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    else -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate so the calling coroutine actually stops. This catch has
            // to stay ahead of the Exception catch, or cancellation would be turned into an
            // UNKNOWN result.
            throw e
        } catch (e: UnresolvedAddressException) {
            // An UnresolvedAddressException is reported as NO_INTERNET with no status code or
            // request id, since no response exists.
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
        } catch (e: SerializationException) {
            // Only serialization errors raised outside the 2xx decode reach this handler, because
            // that branch has its own catch; no status code is attached.
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Catch clauses are matched top to bottom, so this catch-all must remain last; it
            // keeps only the exception's message.
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * Fetches a single chat by appending the id as an extra path segment; an id of 42 gives the
     * chats path followed by /42.
     */
    override suspend fun getChat(request: DTOChats.GetById.Request): IDTOResult<DTOChats.GetById.Response, DTONetworkError> {
        // As in postChat, the serializer is only applied to 2xx bodies.
        val serializer = DTOChats.GetById.Response.serializer()
        return try {
            // The id is placed into the path through a string template, so any character it
            // contains goes into the URL as written.
            sharedHttpClient.get(urlString = "${getServerURL()}/${request.id}")
                .run {
                    val code = status.value
                    val requestId = headers["x-request-id"]
                        ?: headers["x-ms-request-id"]
                    // The body is read once as text and shared by every branch below.
                    val body = bodyAsText()
                    // Uses the same message rule as postChat: the raw body for 422, nothing for
                    // 2xx, and the transformed body for everything else.
                    val errorMessage = when {
                        code == 422 -> body

                        code in 200..299 -> null

                        else -> body.transformToNetworkErrorMessage()
                    }
                    // Maps statuses exactly as postChat does, so a change to one mapping has to be
                    // repeated in all three methods to keep them consistent.
                    when (code) {
                        in 200..299 -> try {
                            // Unknown fields are ignored, but a body that does not fit the
                            // response type falls to the catch below with this status code.
                            IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                        } catch (e: Exception) {
                            IDTOResult.Error(
                                DTONetworkError.of(
                                    type = DTONetworkError.ErrorType.SERIALIZATION,
                                    requestId = requestId,
                                    statusCode = code,
                                    message = e.message
                                )
                            )
                        }

                        401 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        409 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.CONFLICT,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        408 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        413 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        422 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        429 -> {
                            // Gives the rate limiter the raw 429 body before returning, the same
                            // as in the other two methods.
                            InterceptorRateLimit.onTooManyRequests(body)
                            IDTOResult.Error(
                                DTONetworkError.of(
                                    type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                                    requestId = requestId,
                                    statusCode = code,
                                    message = errorMessage
                                )
                            )
                        }

                        in 500..599 -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERVER_ERROR,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )

                        else -> IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.UNKNOWN,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )
                    }
                }
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in postChat, and it must stay above the Exception
            // catch.
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
        } catch (e: SerializationException) {
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * Lists chats from the chats path, adding paging only when the request asks for it.
     */
    override suspend fun getChats(request: DTOChats.Get.Request): IDTOResult<DTOChats.Get.Response, DTONetworkError> {
        // This serializer describes the list response and is used only on 2xx.
        val serializer = DTOChats.Get.Response.serializer()
        return try {
            sharedHttpClient.get(
                urlString = getServerURL(),
            ) {
                // A query parameter is added only when its value is non-null. With page 2 and no
                // limit, the request carries page=2 alone, and with both null it has no query
                // string.
                request.page?.let { page ->
                    parameter("page", page)
                }
                request.limit?.let { limit ->
                    parameter("limit", limit)
                }
            }.run {
                val code = status.value
                val requestId = headers["x-request-id"]
                    ?: headers["x-ms-request-id"]
                // One text read serves decoding, the error message and the rate-limit hook.
                val body = bodyAsText()
                val errorMessage = when {
                    code == 422 -> body

                    code in 200..299 -> null

                    else -> body.transformToNetworkErrorMessage()
                }
                // Follows the same branch order and error types as postChat and getChat.
                when (code) {
                    in 200..299 -> try {
                        // Decoding uses the same lenient Json settings as the other two methods.
                        IDTOResult.Success(Json { ignoreUnknownKeys = true }.decodeFromString(serializer, body))
                    } catch (e: Exception) {
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.SERIALIZATION,
                                requestId = requestId,
                                statusCode = code,
                                message = e.message
                            )
                        )
                    }

                    401 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNAUTHORIZED,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    409 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.CONFLICT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    408 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    413 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    422 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNPROCESSABLE,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    429 -> {
                        // Notifies the rate limiter with the raw body, as in the other two
                        // methods.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            DTONetworkError.of(
                                type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = code,
                                message = errorMessage
                            )
                        )
                    }

                    in 500..599 -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.SERVER_ERROR,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )

                    else -> IDTOResult.Error(
                        DTONetworkError.of(
                            type = DTONetworkError.ErrorType.UNKNOWN,
                            requestId = requestId,
                            statusCode = code,
                            message = errorMessage
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is passed through unchanged; the ordering rule from postChat applies
            // here too.
            throw e
        } catch (e: UnresolvedAddressException) {
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
        } catch (e: SerializationException) {
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Any other failure ends up here as UNKNOWN and carries only the exception's message.
            IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * Builds the chats path from APIServer.baseURLAPI on each call instead of storing it once. All
     * three methods start from this path, and getChat adds the id after it.
     */
    private fun getServerURL(): String {
        return "${APIServer.baseURLAPI}/chats"
    }
}

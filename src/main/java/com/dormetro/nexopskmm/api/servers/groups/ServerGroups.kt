/*
 * Wraps the REST endpoints under the groups path: creating, reading, listing, updating and
 * deleting groups, adding and removing a group's devices, and removing a member. Each of the nine
 * overrides follows one pipeline: build the URL from getServerURL(), send through the lazily built
 * client, then read the status code, a request id header and the whole body as text. postGroup and
 * the three GET methods decode that body into a DTO on 2xx; the other five ignore it and collapse
 * their result to Unit through asEmptyDataResult(). Non-2xx codes map to DTONetworkError types by
 * one table repeated in every method, and a 429 also hands the body to InterceptorRateLimit.
 */
package com.dormetro.nexopskmm.api.servers.groups

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupDetail
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupPost
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroups
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.CONFLICT
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.NO_INTERNET
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.REQUEST_TIMEOUT
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.SERIALIZATION
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.SERVER_ERROR
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.TOO_MANY_REQUESTS
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.UNAUTHORIZED
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.UNKNOWN
import com.dormetro.nexopskmm.api.shared.DTONetworkError.ErrorType.UNPROCESSABLE
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.asEmptyDataResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * One HttpClient is built from clientBuilder on first use and shared by every call, so whatever the
 * builder configures applies to every request. All paths start from getServerURL(). Failures come
 * back as IDTOResult.Error and are not thrown, except cancellation.
 */
class ServerGroups(private val clientBuilder: Builder<HttpClient>) : IServerGroups {

    /**
     * Default factory for IServerGroups. It applies addInterceptor() and then addRateLimit() to a
     * BuilderHttpClient, in that order, and passes the builder itself, not a built client, to the
     * constructor. No HttpClient exists until the first request reads sharedHttpClient. Callers
     * that need a different client setup can pass their own Builder<HttpClient> to the constructor
     * instead.
     */
    companion object : Builder<IServerGroups> {
        override fun build(): IServerGroups {
            return ServerGroups(
                BuilderHttpClient()
                    .addInterceptor()
                    .addRateLimit()
            )
        }
    }

    /**
     * Kotlin's lazy uses its synchronized mode by default, so concurrent first calls still build
     * only one client. Each method reads this property inside its try. If clientBuilder.build()
     * throws, that call ends in the catch block with an error result. A failed lazy initializer
     * leaves the value unset, so the next call tries to build again.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Creates a group by POSTing the request DTO as JSON to the collection URL and decoding the
     * reply as DTOGroupPost. Its status table is the one every other method repeats. 2xx decodes;
     * 401, 408, 409, 413, 422 and 429 get their own error types; any other 5xx becomes
     * SERVER_ERROR; anything left becomes UNKNOWN.
     */
    override suspend fun postGroup(request: DTOGroups.Post.Request): IDTOResult<DTOGroupPost, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            val serverURL = getServerURL()
            // Any exception thrown while sending, including a host name that cannot be resolved,
            // skips all the status handling below and lands in the outer catch.
            val response: HttpResponse = httpClient.post(serverURL) {
                // Declares the body as JSON. setBody receives the DTO object itself, so turning it
                // into bytes depends on the serialization the built client provides. A failure
                // there surfaces in the outer catch, not in the status branches.
                contentType(ContentType.Application.Json)

                setBody(request)
            }

            // status.value is the plain numeric code. For example, 201 for a created group falls
            // in the 200..299 success range tested below.
            val statusCode: Int = response.status.value
            // Ktor's header lookup ignores case. x-request-id wins when both headers are present.
            // When neither is sent, requestId is null and the resulting error carries no id.
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The whole body is read as text before any branching, because the decoder, the error
            // message and the 429 handler all take this same string.
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        // A 2xx has nothing to report, so message is null. Only the error branches
                        // read message, so the success path never depends on it.
                        null
                    } else {
                        // Every other non-2xx code, e.g. 404 or 500, has its body passed through
                        // transformToNetworkErrorMessage. The value returned becomes the error's
                        // message.
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            // The range test must come before the per-code when. Codes such as 201 or 204 have no
            // entry there and would otherwise fall through to UNKNOWN.
            if (statusCode in 200..299) {
                try {
                    // A new Json instance is configured for each response. ignoreUnknownKeys lets
                    // the server add fields without breaking the decode. A missing required field
                    // or malformed JSON still throws and is caught just below.
                    val data = Json {
                        ignoreUnknownKeys = true
                    }.decodeFromString(
                        DTOGroupPost.serializer(),
                        body,
                    )
                    IDTOResult.Success(data)
                } catch (exception: Exception) {
                    // Decode failures are caught inside the success branch, so the error still
                    // carries the real status and request id. For example, a 201 whose body lacks
                    // a required field returns SERIALIZATION with statusCode 201 and the parser's
                    // text as message.
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = SERIALIZATION,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = exception.message
                        )
                    )
                }
            } else when (statusCode) {
                // Each listed code builds the same error shape: its type, the request id, the code
                // and the message prepared above. Only the type differs between branches.
                401 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = UNAUTHORIZED,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                // The branches test distinct constants, so their order has no effect. Listing 409
                // before 408 changes nothing.
                409 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = CONFLICT,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                408 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = REQUEST_TIMEOUT,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                // 413 maps to PAYLOAD_TOO_LARGE. Its message comes from the transformed body like
                // the other listed codes.
                413 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = PAYLOAD_TOO_LARGE,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                // Only this branch receives the raw body as message, because the message
                // computation above makes the same exception for 422.
                422 -> {
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = UNPROCESSABLE,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                429 -> {
                    // 429 is the only code with a side effect. The raw body, not the transformed
                    // message, goes to InterceptorRateLimit.onTooManyRequests before the error is
                    // built and returned.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        error = DTONetworkError.of(
                            type = TOO_MANY_REQUESTS,
                            requestId = requestId,
                            statusCode = statusCode,
                            message = message
                        )
                    )
                }
                else -> {
                    // The explicit return leaves the function with the same value the expression
                    // would yield. Codes reaching here are non-2xx and unlisted: e.g. 503 gives
                    // SERVER_ERROR, while 400, 403, 404 or any 3xx give UNKNOWN.
                    return if (statusCode in 500..599) {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = SERVER_ERROR,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    } else {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNKNOWN,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // On the JVM, kotlinx.coroutines cancels with
            // java.util.concurrent.CancellationException. Rethrowing it keeps the coroutine
            // cancelled instead of reporting cancellation as an UNKNOWN error. This check must
            // stay ahead of the when, whose else branch would otherwise catch it.
            if (exception is CancellationException) {
                throw exception
            }
            // Errors built here carry no request id or status code, since the failure may have
            // happened before any response existed. An UnresolvedAddressException means the host
            // name could not be resolved and is reported as NO_INTERNET. A SerializationException
            // reaching this catch comes from outside the decode step, which has its own catch.
            // Everything else becomes UNKNOWN with the exception's message.
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }
    }

    /**
     * Fetches one group from base/{groupId} and decodes it as DTOGroupDetail. Apart from the URL
     * and the target type, it handles the response exactly like postGroup.
     */
    override suspend fun getGroup(
        groupId: Int
    ): IDTOResult<DTOGroupDetail, DTONetworkError> {

        return try {
            val httpClient = sharedHttpClient
            // There is no query and no body. groupId is interpolated as-is: 42 yields
            // base/groups/42, and a negative id is sent unchanged.
            val response: HttpResponse = httpClient.get("${getServerURL()}/${groupId}") {}

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                // Here the 2xx test is the first case of a when with no subject rather than an if.
                // It behaves the same way and must still come before the per-code table.
                statusCode in 200..299 -> {
                    try {
                        // Decodes with DTOGroupDetail's serializer. Extra fields are tolerated,
                        // but a 200 with an empty string as body throws and turns into
                        // SERIALIZATION with status 200.
                        val data = Json {
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            DTOGroupDetail.serializer(),
                            body,
                        )
                        IDTOResult.Success(data)
                    } catch (exception: Exception) {
                        // The message is the decoder's exception text, not the server's body. A
                        // decode problem therefore reads differently from a server-side error.
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = SERIALIZATION,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = exception.message
                            )
                        )
                    }
                }
                else -> when (statusCode) {
                    // The server's code decides the outcome for a missing group. 404 is not listed
                    // here, so it falls to the final else and becomes UNKNOWN rather than a
                    // dedicated type.
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // InterceptorRateLimit is called through its type name, not an instance.
                        // Every ServerGroups instance and every method reports its 429 bodies to
                        // the same place.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // 5xx is tested only after all listed codes. Any code in 500..599 becomes
                        // SERVER_ERROR, e.g. 500 or 504.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            // Everything else lands here with the transformed body as message,
                            // e.g. 400, 403, 404 or a 1xx code.
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Same cancellation rule as postGroup. Moving this below the when would let the else
            // branch turn cancellation into an UNKNOWN result.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }
    }


    /**
     * Lists groups page by page at the collection URL, turning the request DTO into query
     * parameters. The reply decodes as DTOGroups.Get.Response, and errors use the shared status
     * table.
     */
    override suspend fun getGroups(
        request: DTOGroups.Get.Request
    ): IDTOResult<DTOGroups.Get.Response, DTONetworkError> {

        return try {
            val httpClient = sharedHttpClient
            val serverURL = getServerURL()
            val response: HttpResponse = httpClient.get(serverURL) {
                // page and limit are always added. Ktor's parameter writes value.toString(),
                // appends instead of replacing an existing key, and adds nothing when the value is
                // null.
                parameter(
                    key = "page",
                    value = request.paging.page
                )
                parameter(
                    key = "limit",
                    value = request.paging.limit
                )
                // search is sent only when non-null. An empty string is still sent, as an empty
                // search value.
                request.search?.let {
                    parameter(
                        key = "search",
                        value = it
                    )
                }
                // A null filter sends none of the filter[...] keys. Each field inside is also
                // optional and is left out when null.
                request.filter?.let { filter ->
                    filter.id?.let { ids ->
                        ids.forEach {
                            // Adds one filter[id][] entry per id, in list order. Ids [3, 7]
                            // produce filter[id][]=3 and filter[id][]=7. An empty list adds
                            // nothing, the same as a null one.
                            parameter(key = "filter[id][]", value = it)
                        }
                    }
                    // Booleans go out through toString, so false is sent explicitly as
                    // filter[isGeneral]=false rather than omitted.
                    filter.isGeneral?.let {
                        parameter(key = "filter[isGeneral]", value = it)
                    }
                    // hasAccess and isParticipant follow the same rule as isGeneral: sent as true
                    // or false when set, absent when null.
                    filter.hasAccess?.let {
                        parameter(key = "filter[hasAccess]", value = it)
                    }
                    filter.isParticipant?.let {
                        parameter(key = "filter[isParticipant]", value = it)
                    }
                    filter.memberRole?.let {
                        // memberRole is sent through its value property, not the object itself.
                        // The query holds whatever value contains.
                        parameter(key = "filter[memberRole]", value = it.value)
                    }
                    filter.withMembersCount?.let {
                        // withMembersCount is passed like the other booleans.
                        parameter(key = "filter[withMembersCount]", value = it)
                    }
                }
                // column and order are sent together, or not at all when sort is null. Neither can
                // be sent on its own.
                request.sort?.let {
                    parameter(key = "sort[column]", value = it.column)
                    parameter(key = "sort[order]", value = it.order)
                }
            }

            // From here on the handling is the same as the other GET methods. Only the query built
            // above is specific to listing.
            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    try {
                        // Decodes the page with DTOGroups.Get.Response's serializer. Unknown
                        // fields in the page envelope or its items are ignored.
                        val data = Json {
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            DTOGroups.Get.Response.serializer(),
                            body,
                        )
                        IDTOResult.Success(data)
                    } catch (exception: Exception) {
                        // A malformed page on a 2xx returns SERIALIZATION with the real status and
                        // request id.
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = SERIALIZATION,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = exception.message
                            )
                        )
                    }
                }
                else -> when (statusCode) {
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // Each 429 on a list call also feeds InterceptorRateLimit, even when the
                        // same page is requested again.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // The range check runs only after all listed codes have been ruled out.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown here too, before any error result is built.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }
    }

    /**
     * Pages through one group's devices at base/{groupId}/devices. Only page and limit are sent,
     * and the body decodes as DTOGroups.GetAssets.Response.
     */
    override suspend fun getGroupAssets(
        groupId: Int,
        request: DTOGroups.GetAssets.Request,
    ): IDTOResult<DTOGroups.GetAssets.Response, DTONetworkError> {

        return try {
            val httpClient = sharedHttpClient
            // This devices sub-path is shared with addGroupAssets (POST) and removeGroupAssets
            // (DELETE), so the HTTP method alone decides the operation.
            val serverURL = "${getServerURL()}/${groupId}/devices"
            val response: HttpResponse = httpClient.get(serverURL) {
                // Unlike getGroups, no search, filter or sort keys are added here.
                parameter(
                    key = "page",
                    value = request.paging.page
                )
                parameter(
                    key = "limit",
                    value = request.paging.limit
                )
            }

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body text is needed for both outcomes: decoding on 2xx, and message and
            // rate-limit reporting otherwise.
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    try {
                        // Decoding uses the GetAssets response serializer with the same lenient
                        // Json settings as the other reads.
                        val data = Json {
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            DTOGroups.GetAssets.Response.serializer(),
                            body,
                        )
                        IDTOResult.Success(data)
                    } catch (exception: Exception) {
                        // An undecodable 2xx becomes SERIALIZATION with the real status and id
                        // attached.
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = SERIALIZATION,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = exception.message
                            )
                        )
                    }
                }
                else -> when (statusCode) {
                    // The error table matches postGroup's exactly, so a caller can treat every
                    // group endpoint's errors alike.
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // Each 429 reports the body here before returning.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // Worked bounds: 502 and 599 both give SERVER_ERROR, while 600 falls to
                        // UNKNOWN.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation escapes the catch here as everywhere else.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }
    }

    /**
     * Adds devices to a group by POSTing the request as JSON to base/{groupId}/devices. The reply
     * body is never parsed, so any 2xx, even with an empty or non-JSON body, counts as success.
     */
    override suspend fun addGroupAssets(
        groupId: Int,
        request: DTOGroups.AddAssets.Request,
    ): IDTOResult<Unit, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            val serverURL = "${getServerURL()}/${groupId}/devices"
            val response: HttpResponse = httpClient.post(serverURL) {
                // JSON content type and body are set exactly as in postGroup, so the same
                // client-side serialization applies.
                contentType(ContentType.Application.Json)

                setBody(request)
            }

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is still read on success, where it only fills the temporary Success value.
            // On errors it supplies the message and the 429 input.
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    // Success briefly holds the body text. The asEmptyDataResult() applied after
                    // the catch turns the whole try/catch value into the Unit-typed result the
                    // signature declares.
                    IDTOResult.Success(body)
                }
                else -> when (statusCode) {
                    // Errors keep the same types and fields as the decoding methods. Only the
                    // success data is dropped.
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // The rate-limit handler is called here too, before the error is returned.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // A 5xx becomes SERVER_ERROR; any other unlisted code becomes UNKNOWN.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown before asEmptyDataResult() runs, so it never becomes a
            // result.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }.asEmptyDataResult()

    }

    /**
     * Removes devices from a group with DELETE on the devices URL, sending the request DTO as a
     * JSON body. Otherwise it behaves like addGroupAssets, with nothing decoded on success.
     */
    override suspend fun removeGroupAssets(
        groupId: Int,
        request: DTOGroups.RemoveAssets.Request
    ): IDTOResult<Unit, DTONetworkError> {

        return try {
            val httpClient = sharedHttpClient
            val serverURL = "${getServerURL()}/${groupId}/devices"
            // A DELETE that carries a body. contentType and setBody are used exactly as for the
            // POST in addGroupAssets.
            val response: HttpResponse = httpClient.delete(serverURL) {
                contentType(ContentType.Application.Json)

                setBody(request)
            }

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    // As in addGroupAssets, the body text is held only until asEmptyDataResult()
                    // turns the result into Unit.
                    IDTOResult.Success(body)
                }
                else -> when (statusCode) {
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // The raw body goes to InterceptorRateLimit here as well.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // The same 5xx range test follows the listed codes.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown before the when that maps other exceptions.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }.asEmptyDataResult()
    }

    /**
     * Updates one group with PATCH to base/{groupId} and a JSON body. The reply body is ignored on
     * success, and the result collapses to Unit.
     */
    override suspend fun patchGroup(
        groupId: Int,
        request: DTOGroups.Patch.Request
    ): IDTOResult<Unit, DTONetworkError> {

        return try {
            val httpClient = sharedHttpClient
            // Same URL as getGroup and deleteGroup. Only the method and the body differ.
            val serverURL = "${getServerURL()}/${groupId}"
            val response: HttpResponse = httpClient.patch(serverURL) {
                // The PATCH body is declared as JSON like the other writes, so serialization again
                // depends on the built client.
                contentType(ContentType.Application.Json)

                setBody(request)
            }

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    // Any 2xx counts, e.g. 200 with the updated group or 204 with no body, since
                    // the text is discarded by asEmptyDataResult().
                    IDTOResult.Success(body)
                }
                else -> when (statusCode) {
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    // A 409 on this update becomes CONFLICT with the transformed body as message.
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        // 422 keeps the raw body as message, matching the special case in the
                        // message computation above.
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // The rate-limit handler receives the body before the error is returned.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // The final branch splits 5xx from all other unlisted codes.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown here too.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }.asEmptyDataResult()
    }

    /**
     * Deletes one group with a DELETE to base/{groupId} that sends no body. Any 2xx, e.g. 200 or
     * 204 with an empty body, counts as success.
     */
    override suspend fun deleteGroup(groupId: Int): IDTOResult<Unit, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            val serverURL = "${getServerURL()}/${groupId}"
            // The empty configuration block adds no body and no headers of its own, beyond
            // whatever the built client applies.
            val response: HttpResponse = httpClient.delete(serverURL) {}

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is read even though success ignores it, because error messages and the 429
            // handler need it.
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    // Success holds the body text only until the trailing asEmptyDataResult()
                    // call.
                    IDTOResult.Success(body)
                }
                else -> when (statusCode) {
                    // 401 becomes UNAUTHORIZED with the request id and the transformed message,
                    // the same as in the other methods.
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // The body is reported to InterceptorRateLimit here as well.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // An unlisted 5xx becomes SERVER_ERROR; any other unlisted code becomes
                        // UNKNOWN.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown here too, before asEmptyDataResult() sees any value.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }.asEmptyDataResult()
    }

    /**
     * Removes one member from a group with a DELETE to base/{groupId}/members/{memberId} that
     * sends no body. Both ids are interpolated unchecked, so groupId 5 and memberId 9 target
     * base/groups/5/members/9.
     */
    override suspend fun removeGroupMember(
        groupId: Int,
        memberId: Int
    ): IDTOResult<Unit, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            // This is the only members path in this class. The other methods use either the group
            // URL or its devices sub-path.
            val serverURL = "${getServerURL()}/${groupId}/members/${memberId}"
            val response: HttpResponse = httpClient.delete(serverURL) {}

            val statusCode: Int = response.status.value
            val requestId: String? =
                response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // As in the other Unit-returning methods, the body matters only for errors and the 429
            // report.
            val body: String = response.bodyAsText()

            // Validation errors (422) keep the raw body
            val message = when (statusCode) {
                422 -> body
                else -> {
                    if (statusCode in 200..299) {
                        null
                    } else {
                        transformToNetworkErrorMessage(body)
                    }
                }
            }

            when {
                statusCode in 200..299 -> {
                    // Any 2xx completes the removal; the body text is dropped by
                    // asEmptyDataResult().
                    IDTOResult.Success(body)
                }
                else -> when (statusCode) {
                    401 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNAUTHORIZED,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    409 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = CONFLICT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    408 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = REQUEST_TIMEOUT,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    413 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = PAYLOAD_TOO_LARGE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    422 -> {
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = UNPROCESSABLE,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    429 -> {
                        // The same rate-limit side effect applies to member removal.
                        InterceptorRateLimit.onTooManyRequests(body)
                        IDTOResult.Error(
                            error = DTONetworkError.of(
                                type = TOO_MANY_REQUESTS,
                                requestId = requestId,
                                statusCode = statusCode,
                                message = message
                            )
                        )
                    }
                    else -> {
                        // The 5xx check comes last, as in every method.
                        if (statusCode in 500..599) {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = SERVER_ERROR,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        } else {
                            IDTOResult.Error(
                                error = DTONetworkError.of(
                                    type = UNKNOWN,
                                    requestId = requestId,
                                    statusCode = statusCode,
                                    message = message
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown here too, before the when that maps other exceptions.
            if (exception is CancellationException) {
                throw exception
            }
            when (exception) {
                is UnresolvedAddressException -> IDTOResult.Error(
                    error = DTONetworkError.of(NO_INTERNET)
                )
                is SerializationException -> IDTOResult.Error(
                    error = DTONetworkError.of(SERIALIZATION)
                )
                else -> IDTOResult.Error(
                    error = DTONetworkError.of(
                        type = UNKNOWN,
                        message = exception.message,
                    )
                )
            }
        }.asEmptyDataResult()
    }

    /**
     * Builds the collection URL on every call instead of storing it, so each request reads
     * APIServer.baseURLAPI at that moment. Plain concatenation adds no slash handling: a base
     * ending in "/" such as "X/" yields "X//groups".
     */
    private fun getServerURL(): String =
        APIServer.baseURLAPI + "/groups"
}

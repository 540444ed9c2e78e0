/*
 * Calls the missions REST endpoints under the API base URL and turns each HTTP outcome into an
 * IDTOResult, so errors come back as values rather than thrown exceptions. Every public method
 * follows the same path: take the one lazily built HttpClient, send the request, read the status,
 * the request id header and the body text, derive an error message, then map the status to Success
 * or to a typed DTONetworkError. Read calls decode the body with a lenient Json instance, while
 * write calls keep the raw body and collapse it to a Unit result through asEmptyDataResult.
 * Transport failures are caught and mapped, except coroutine cancellation, which is rethrown.
 */
package com.dormetro.nexopskmm.api.servers.servermissions

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repomissions.dto.DTOMissions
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
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Takes a builder rather than a ready client, so constructing this class does no work until the
 * first request; apart from that client the class holds no state.
 */
internal class ServerMissions(
    private val clientBuilder: Builder<HttpClient>,
) : IServerMissions {
    /**
     * Built on first access and then reused by every method of this instance. The default lazy
     * mode synchronizes initialization, so two coroutines that reach it first together still get a
     * single client.
     */
    private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

    /**
     * Fetches a page of missions from the collection URL with query filters and decodes the body
     * into DTOMissions.Get.Response. Its status mapping is the template that the other six methods
     * repeat.
     */
    override suspend fun getMissions(
        dto: DTOMissions.Get.Request,
    ): IDTOResult<DTOMissions.Get.Response, DTONetworkError> {
        // The whole exchange sits in one try, so any exception becomes an IDTOResult.Error; only
        // cancellation escapes.
        return try {
            // Reading the lazy property here builds the client if no method of this instance has
            // run yet.
            val httpClient = sharedHttpClient
            val response = httpClient.get(getServerURL()) {
                // page and limit are written on every call, while the optional filters below add
                // keys only when their value is non-null.
                parameter("page", dto.page)
                parameter("limit", dto.limit)
                dto.search?.let { parameter("search", it) }
                // Each id becomes its own repeated key, so ids 3 and 7 yield two
                // filter[memberIds][] entries; a null list or an empty list adds nothing.
                dto.filterMemberIds?.forEach { parameter("filter[memberIds][]", it) }
                dto.filterStatus?.let { parameter("filter[status]", it) }
            }
            // The status is taken as a plain Int so the when below can mix exact codes with
            // ranges.
            val status = response.status.value
            // The first header wins: when both are present, x-request-id is used, and when neither
            // is, requestId is null and any error built below carries none.
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            // The body is read once as text for every status, because success decoding, the 422
            // message, the fallback message and the rate-limit hook all need it.
            val body = response.bodyAsText()
            // A 422 keeps the raw body so validation details reach the caller untouched, 2xx needs
            // no message, and every other status passes through transformToNetworkErrorMessage.
            // For a 404 with body B, errorMessage is the transformed B.
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            // Branches are tested top to bottom: the 2xx range first, then the listed codes, then
            // 5xx. Anything else, such as 301, 400, 403 or 404, falls to UNKNOWN with its status
            // and message kept.
            when (status) {
                in 200..299 -> try {
                    // A new Json with ignoreUnknownKeys is created per call, so extra fields from
                    // the server are skipped, while a missing required field or malformed JSON
                    // still throws.
                    IDTOResult.Success(
                        data = Json { ignoreUnknownKeys = true }
                            .decodeFromString(DTOMissions.Get.Response.serializer(), body),
                    )
                } catch (e: Exception) {
                    // A decode failure on a 2xx response is caught here rather than by the outer
                    // handler, so the SERIALIZATION error keeps requestId, status and the
                    // exception text.
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message),
                    )
                }

                // Each mapped code passes requestId, status and the derived errorMessage to
                // DTONetworkError.of; only the ErrorType differs between these branches.
                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                // Only a 408 status actually sent by the server lands here; a timeout raised
                // inside the client produces no response and never reaches this table.
                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                // Here errorMessage is the unmodified body, because of the 422 case in the
                // derivation above.
                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    // The raw body, not errorMessage, goes to the rate-limit hook before the error
                    // is returned, so the hook runs once for each 429 this method receives.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing lets the calling coroutine actually stop. This catch must stay ahead of
            // the catch for Exception, which would otherwise swallow it.
            throw e
        } catch (_: UnresolvedAddressException) {
            // Failure to resolve the server host maps to NO_INTERNET; no response exists, so no
            // status or request id is attached.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET))
        } catch (_: SerializationException) {
            // Decode failures on success are already handled by the inner catch, so this branch
            // only sees a SerializationException thrown elsewhere in the try, and its error
            // carries neither status nor request id.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION))
        } catch (e: Exception) {
            // Any other exception becomes UNKNOWN and carries only the exception message, which
            // may be null.
            IDTOResult.Error(DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message))
        }
    }

    /**
     * Creates a mission by sending the DTO as a JSON body to the collection URL, then decodes the
     * response the same way getMissions decodes its page.
     */
    override suspend fun postMission(
        dto: DTOMissions.Post.Request,
    ): IDTOResult<DTOMissions.Post.Response, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            val response = httpClient.post(getServerURL()) {
                // The JSON content type is declared before setBody so the client encodes the DTO
                // as JSON.
                contentType(ContentType.Application.Json)
                setBody(dto)
            }
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            // This is the same status table as getMissions; a change to one mapping has to be
            // repeated in all seven methods to keep their results consistent.
            when (status) {
                in 200..299 -> try {
                    IDTOResult.Success(
                        data = Json { ignoreUnknownKeys = true }
                            .decodeFromString(DTOMissions.Post.Response.serializer(), body),
                    )
                } catch (e: Exception) {
                    // Here the failure is in decoding DTOMissions.Post.Response, so a 201 with an
                    // unexpected shape still reports its status and request id.
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message),
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    // Called for POST just as for reads, so a rejected create also reaches
                    // InterceptorRateLimit.
                    InterceptorRateLimit.onTooManyRequests(body)

                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage)
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            // Rethrown as in getMissions, so a cancelled create returns no result at all, neither
            // Success nor Error.
            throw e
        } catch (_: UnresolvedAddressException) {
            // The host never resolved, so no request was sent and this call created no mission.
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
    }

    /**
     * Loads one mission by id from the collection URL plus /{id} and decodes it straight into
     * DTOMissions.Mission rather than into a wrapper response.
     */
    override suspend fun getMission(
        dto: DTOMissions.GetById.Request,
    ): IDTOResult<DTOMissions.Mission, DTONetworkError> {
        return try {
            val httpClient = sharedHttpClient
            // With id 42, the request goes to the base URL followed by /missions/42, and no query
            // parameters are added.
            val response = httpClient.get("${getServerURL()}/${dto.id}")
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            when (status) {
                in 200..299 -> try {
                    // Unknown keys are ignored here too, so the server may send fields that the
                    // Mission model does not declare without breaking reads.
                    IDTOResult.Success(
                        data = Json { ignoreUnknownKeys = true }
                            .decodeFromString(DTOMissions.Mission.serializer(), body),
                    )
                } catch (e: Exception) {
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION, requestId, status, e.message),
                    )
                }

                // A 404 for a missing id is not among the listed codes, so it lands in the UNKNOWN
                // branch with status 404.
                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            // As with the other calls, an unresolved host yields NO_INTERNET with no status.
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
    }

    /**
     * Sends a partial update for missionId as JSON. The success body is kept only as text and then
     * dropped, so callers learn only whether the update succeeded.
     */
    override suspend fun patchMission(
        dto: DTOMissions.Patch.Request,
        missionId: Int,
    ): IDTOResult<Unit, DTONetworkError> {
        // The try first yields a String-typed result so that every branch shares one type;
        // asEmptyDataResult converts it at the end.
        val result: IDTOResult<String, DTONetworkError> = try {
            val httpClient = sharedHttpClient
            val response = httpClient.patch("${getServerURL()}/$missionId") {
                contentType(ContentType.Application.Json)
                setBody(dto)
            }
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }

            when (status) {
                in 200..299 -> {
                    // The body is not decoded, so any 2xx, including one with an empty body,
                    // counts as success, and no SERIALIZATION error can come from this branch.
                    IDTOResult.Success(
                        data = body,
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            // This method decodes nothing itself, so this branch only sees a
            // SerializationException thrown by the calls inside the try.
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
        // Converts the String result into the Unit result type that the interface declares, so
        // success data becomes Unit.
        return result.asEmptyDataResult()
    }

    /**
     * Deletes the mission at /{missionId} with no request body and reports only success or a typed
     * error.
     */
    override suspend fun deleteMission(
        missionId: Int,
    ): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
            val httpClient = sharedHttpClient
            // With missionId 12, this is a DELETE on the base URL followed by /missions/12.
            val response = httpClient.delete("${getServerURL()}/$missionId")
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            // A delete answered with 404 is not mapped and becomes UNKNOWN carrying status 404.
            when (status) {
                in 200..299 -> {
                    IDTOResult.Success(
                        data = body,
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                // A 409 surfaces as CONFLICT with the transformed body, which lets callers tell a
                // refused delete apart from a 5xx server error.
                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
        // This is the same String-to-Unit conversion as in patchMission.
        return result.asEmptyDataResult()
    }

    /**
     * Sends the SyncMembers request as JSON with PUT to /{missionId}/members and reports only
     * success or a typed error.
     */
    override suspend fun syncMissionMembers(
        missionId: Int,
        request: DTOMissions.SyncMembers.Request,
    ): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
        val httpClient = sharedHttpClient
            // For missionId 12, the target is the base URL followed by /missions/12/members.
            val response = httpClient.put("${getServerURL()}/$missionId/members") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            when (status) {
                in 200..299 -> {
                    // As in patchMission, the body is kept as text and then discarded by the
                    // conversion at the end.
                    IDTOResult.Success(
                        data = body,
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    // Member sync shares the same rate-limit hook as every other call in this
                    // class.
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
        // Only Unit or the error leaves this method; the response text is not exposed.
        return result.asEmptyDataResult()
    }

    /**
     * Sends the SetMemberStatus request as JSON with PUT to /{missionId}/members/{memberId}. Both
     * ids go into the path, and the request object goes into the body.
     */
    override suspend fun setMissionMemberStatus(
        missionId: Int,
        memberId: Int,
        request: DTOMissions.SetMemberStatus.Request,
    ): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
            val httpClient = sharedHttpClient
            // missionId 12 and memberId 5 give the path /missions/12/members/5 after the base URL.
            val response = httpClient.put(
                "${getServerURL()}/$missionId/members/$memberId",
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            when (status) {
                in 200..299 -> {
                    IDTOResult.Success(
                        data = body,
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                // Validation failures for this request return the raw body as the message, as
                // every 422 does here.
                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
        // The String result is reduced to Unit like the other write calls.
        return result.asEmptyDataResult()
    }

    /**
     * Sends a PUT with no body to /{missionId}/checkpoints/{checkoutId}, so everything the server
     * receives from this call is in the path.
     */
    override suspend fun setMissionCheckpoint(
        missionId: Int,
        checkoutId: String,
    ): IDTOResult<Unit, DTONetworkError> {
        val result: IDTOResult<String, DTONetworkError> = try {
            val httpClient = sharedHttpClient
            // checkoutId is a String placed into the path as given, so with missionId 12 and
            // checkoutId c1, the path ends /missions/12/checkpoints/c1.
            val response = httpClient.put(
                "${getServerURL()}/$missionId/checkpoints/$checkoutId",
            )
            val status = response.status.value
            val requestId = response.headers["x-request-id"] ?: response.headers["x-ms-request-id"]
            val body = response.bodyAsText()
            val errorMessage = when {
                status == 422 -> body
                status in 200..299 -> null
                else -> transformToNetworkErrorMessage(body)
            }
            when (status) {
                in 200..299 -> {
                    // No JSON is sent or decoded, so success depends only on a 2xx status.
                    IDTOResult.Success(
                        data = body,
                    )
                }

                401 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNAUTHORIZED, requestId, status, errorMessage),
                )

                409 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.CONFLICT, requestId, status, errorMessage),
                )

                408 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.REQUEST_TIMEOUT, requestId, status, errorMessage),
                )

                413 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE, requestId, status, errorMessage),
                )

                422 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNPROCESSABLE, requestId, status, errorMessage),
                )

                429 -> {
                    InterceptorRateLimit.onTooManyRequests(body)
                    IDTOResult.Error(
                        DTONetworkError.of(DTONetworkError.ErrorType.TOO_MANY_REQUESTS, requestId, status, errorMessage),
                    )
                }

                in 500..599 -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.SERVER_ERROR, requestId, status, errorMessage),
                )

                else -> IDTOResult.Error(
                    DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, requestId, status, errorMessage),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown here just as in every other method.
            throw e
        } catch (_: UnresolvedAddressException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.NO_INTERNET),
            )
        } catch (_: SerializationException) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.SERIALIZATION),
            )
        } catch (e: Exception) {
            IDTOResult.Error(
                DTONetworkError.of(DTONetworkError.ErrorType.UNKNOWN, message = e.message),
            )
        }
        return result.asEmptyDataResult()
    }

    /**
     * The companion is the factory for IServerMissions, so callers write ServerMissions.build()
     * and never touch the constructor; each build returns a new instance with its own client
     * builder.
     */
    companion object : Builder<IServerMissions> {
        override fun build(): IServerMissions {
            // addInterceptor is applied before addRateLimit in the builder chain, and the
            // HttpClient itself is built later, on this instance's first request.
            return ServerMissions(
                clientBuilder = BuilderHttpClient()
                    .addInterceptor()
                    .addRateLimit()
            )
        }
    }

    /**
     * The endpoint base is recomputed on every call from APIServer.baseURLAPI with /missions
     * appended, so this instance caches no URL.
     */
    private fun getServerURL(): String {
        return "${APIServer.baseURLAPI}/missions"
    }
}

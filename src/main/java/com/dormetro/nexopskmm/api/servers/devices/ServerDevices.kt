/*
 * Sends the device requests of the REST API (list, fetch one, create, update and delete) through
 * one lazily built Ktor HttpClient, and turns each HTTP response or thrown exception into an
 * IDTOResult instead of letting failures escape to the caller. Every method follows the same path:
 * build the URL from getServerURL, execute an HttpStatement, read the status, the request id
 * header and the whole body as text, then map the status to a Success holding decoded data or to
 * an Error holding a DTONetworkError type. A 429 also hands its body to InterceptorRateLimit
 * before the error is returned. Exceptions are sorted by catch order: coroutine cancellation is
 * rethrown and everything else maps to NO_INTERNET, SERIALIZATION or UNKNOWN. putDevices and
 * deleteDevice first keep a 2xx body as a raw String success and convert it in a second step.
 */
package com.dormetro.nexopskmm.api.servers.devices

import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevice
import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevices
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.BuilderHttpClient
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.InterceptorRateLimit
import com.dormetro.nexopskmm.api.shared.asEmptyDataResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToNetworkErrorMessage

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

 /**
  * Takes a builder rather than a ready client, so no HttpClient exists until the first request of
  * an instance is made.
  */
 class ServerDevices(private val clientBuilder: Builder<HttpClient>):IServerDevices {
     /**
      * The companion doubles as a Builder<IServerDevices>, so ServerDevices.build() creates a new
      * instance whose client builder has had addInterceptor and then addRateLimit applied; each
      * call gives a separate instance that builds its own client.
      */
     companion object: Builder<IServerDevices> {
         override fun build(): IServerDevices {
             return ServerDevices(BuilderHttpClient().addInterceptor().addRateLimit())
         }
     }

     /**
      * Built on first access and then reused by every method of this instance; by lazy uses its
      * default synchronized mode, so concurrent first requests still build only one client.
      */
     private val sharedHttpClient: HttpClient by lazy { clientBuilder.build() }

     /**
      * Lists devices, sending paging, search, sort and filter as query parameters, and decodes a
      * 2xx body into DTODevices.Get.Response.
      */
     override suspend fun getDevices(dto: DTODevices.Get.Request): IDTOResult<DTODevices.Get.Response, DTONetworkError> {
         val serializer = DTODevices.Get.Response.serializer()
         // The value of this try expression is the method's result, so every path below, including
         // each catch block, must end in an IDTOResult.
         return try {
             // Reading sharedHttpClient inside the try means a failure while the builder creates
             // the client on first use is also caught and becomes an Error result.
             val client = sharedHttpClient
             val serverURL = getServerURL()
             val requestBuilder = HttpRequestBuilder().apply {
                 url(serverURL)
                 // page and limit are always sent, while the other parameters appear only when
                 // their fields are non-null. For example page 2, limit 20, no search and a sort
                 // of column name, order asc gives page=2, limit=20, sort[column]=name and
                 // sort[order]=asc.
                 parameter("page", dto.paging.page)
                 parameter("limit", dto.paging.limit)
                 dto.search?.let { parameter("search", it) }
                 dto.sort?.let {
                     parameter("sort[column]", it.column)
                     parameter("sort[order]", it.order)
                 }
                 // A non-null filter whose type and model are both null adds no parameter at all.
                 // type is sent through its value property, while model is sent as it stands.
                 dto.filter?.let {
                     it.type?.let { type -> parameter("filter[type]", type.value) }
                     it.model?.let { model -> parameter("filter[model]", model) }
                 }
                 method = HttpMethod.Get
             }
             // execute sends the request and suspends until the response arrives; anything it
             // throws, such as an unresolved host, is handled by the catch blocks at the end of
             // the method.
             val response = HttpStatement(requestBuilder, client).execute()
             val statusCode = response.status.value
             // The request id is taken from x-request-id, falling back to x-ms-request-id, and
             // stays null when neither header is present; it is copied into every status-based
             // error but not into a success.
             val rawRequestID = response.headers["x-request-id"]
                 ?: response.headers["x-ms-request-id"]
             // The body is read in full for every status, because the 2xx branch decodes it, the
             // error branches build their message from it and the 429 branch passes it on.
             val body = response.bodyAsText()
             // A 422 keeps the raw body as its message, a 2xx has no message, and any other status
             // passes the body through transformToNetworkErrorMessage. For example a 422 listing
             // field errors reaches UNPROCESSABLE verbatim, while a 500 carries the transformed
             // text.
             val errorMessage = when(statusCode){
                 422 -> body
                 in 200..299 -> null
                 else -> body.transformToNetworkErrorMessage()
             }
             // Only the statuses listed here get their own error type. Any other status, such as
             // 400, 403, 404 or a 3xx, lands in the else branch as UNKNOWN and still carries its
             // status code and message. For example, a 404 gives UNKNOWN with statusCode
             // 404. Because 429 and 500..599 are matched before else, adding a code means adding a
             // branch above else.
             when (statusCode){
                 in 200..299 -> try {
                     // ignoreUnknownKeys lets the decoder skip fields the response DTO does not
                     // declare instead of failing; a new Json instance is created for each
                     // successful response.
                     val json = Json { ignoreUnknownKeys = true }
                     val data = json.decodeFromString(serializer, body)
                     IDTOResult.Success(data)
                 }catch (e:Exception){
                     // A 2xx body that does not decode still returns Error, typed SERIALIZATION
                     // and keeping the status code and request id. This inner catch runs first, so
                     // the outer SerializationException catch only sees exceptions raised
                     // elsewhere in the try.
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.SERIALIZATION,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = e.message
                         )
                     )
                 }
                 // 401 becomes UNAUTHORIZED with the transformed body as message; nothing here
                 // retries the request or changes the client.
                 401 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNAUTHORIZED,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 409 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.CONFLICT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 408 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 413 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 // 422 is the only error status whose message is the untransformed body, as chosen
                 // in errorMessage above.
                 422 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNPROCESSABLE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 429 -> {
                     // The body of every 429 is handed to InterceptorRateLimit.onTooManyRequests
                     // before the error is built, so it is told of each rejection whichever caller
                     // made the request.
                     InterceptorRateLimit.onTooManyRequests(body)
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = errorMessage
                         )
                     )
                 }
                 in 500..599 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.SERVER_ERROR,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 else -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNKNOWN,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message =errorMessage
                     )
                 )
             }
         }catch (cancellationException: CancellationException){
             // CancellationException must be caught first and rethrown. It is a subclass of
             // Exception, so otherwise the last catch would turn coroutine cancellation into an
             // UNKNOWN error and the cancelled coroutine would carry on.
             throw cancellationException
         }catch (_: UnresolvedAddressException){
             // UnresolvedAddressException, thrown when the host name cannot be resolved, maps to
             // NO_INTERNET. The errors built in these catch blocks pass neither a status code nor
             // a request id.
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
         }catch (_: SerializationException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
         }catch (e: Exception){
             // Any other failure, for example an I/O error during the exchange, becomes UNKNOWN
             // carrying the exception's message, which may be null.
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))
         }
     }
     /**
      * Fetches one device from the collection URL plus /{deviceId}; deviceId 7 requests
      * .../devices/7. The id is inserted as given, so 0 or a negative number is still sent and the
      * server's status decides the result. Statuses and exceptions map as in getDevices.
      */
     override suspend fun getDevice(deviceId:Int): IDTOResult<DTODevice, DTONetworkError> {
         val serializer = DTODevice.serializer()
         return try {
             val client = sharedHttpClient
             val serverURL = getServerURL()+"/$deviceId"
             val requestBuilder = HttpRequestBuilder().apply {
                 url(serverURL)
                 method = HttpMethod.Get
             }
             val response = HttpStatement(requestBuilder, client).execute()
             val statusCode = response.status.value
             val rawRequestID = response.headers["x-request-id"]
                 ?: response.headers["x-ms-request-id"]
             val body = response.bodyAsText()
             val errorMessage = when(statusCode){
                 422 -> body
                 in 200..299 -> null
                 else -> body.transformToNetworkErrorMessage()
             }
             when (statusCode){
                 in 200..299 -> try {
                     // Decodes straight into DTODevice rather than a wrapper, so a 2xx body must
                     // be a single device object for this to succeed.
                     val json = Json { ignoreUnknownKeys = true }
                     val data = json.decodeFromString(serializer, body)
                     IDTOResult.Success(data)
                 }catch (e:Exception){
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.SERIALIZATION,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = e.message
                         )
                     )
                 }
                 401 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNAUTHORIZED,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 409 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.CONFLICT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 408 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 413 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 422 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNPROCESSABLE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 429 -> {
                     // As in the list request, the 429 body goes to the rate limiter before the
                     // error is returned.
                     InterceptorRateLimit.onTooManyRequests(body)
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = errorMessage
                         )
                     )
                 }
                 in 500..599 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.SERVER_ERROR,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage
                     )
                 )
                 else -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNKNOWN,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message =errorMessage
                     )
                 )
             }
         }catch (cancellationException: CancellationException){
             throw cancellationException
         }catch (_: UnresolvedAddressException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
         }catch (_: SerializationException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
         }catch (e: Exception){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))
         }
     }

     /**
      * Creates a device by sending the request DTO as a JSON PUT to the collection URL. Status
      * errors come from the first stage, while decode errors come from the second stage after the
      * catch blocks, so the two kinds of error carry different details.
      */
     override suspend fun putDevices(dto: DTODevices.Put.Request): IDTOResult<DTODevices.Put.Response, DTONetworkError> {
         val createResult = try {
             val client = sharedHttpClient
             val serverURL = getServerURL()
             val requestBuilder = HttpRequestBuilder().apply {
                 method = HttpMethod.Put
                 url(serverURL)
                 // The JSON content type is set before setBody so the body is sent as
                 // application/json; how dto is encoded depends on the client the builder
                 // produced.
                 contentType(ContentType.Application.Json)
                 setBody(dto)
             }
             val response = HttpStatement(requestBuilder, client).execute()
             val statusCode = response.status.value
             val rawRequestID = response.headers["x-request-id"]
                 ?: response.headers["x-ms-request-id"]
             val body = response.bodyAsText()
             val errorMessage = when(statusCode){
                 422 -> body
                 in 200..299 -> null
                 else -> body.transformToNetworkErrorMessage()
             }

             // A 2xx returns the body text unchanged, so createResult holds a String on success
             // and is only converted after the catch blocks.
             when (statusCode){
                 in 200..299 ->             IDTOResult.Success(body)
                 401 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNAUTHORIZED,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 409 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.CONFLICT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 408 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 413 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 422 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNPROCESSABLE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 429 -> {
                     InterceptorRateLimit.onTooManyRequests(body)
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = errorMessage))
                 }
                 in 500..599 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.SERVER_ERROR,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 else -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNKNOWN,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
             }
         }catch (cancellationException: CancellationException){throw cancellationException
         }catch (_: UnresolvedAddressException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
         }catch (_: SerializationException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
         }catch (e: Exception){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))}

         // The create response is a list of devices; the first one is the created device.
         return when (createResult) {
             is IDTOResult.Success -> {
                 // This second try is separate from the first, so errors raised here carry no
                 // status code or request id even though the response itself was a 2xx.
                 try {
                     // Uses the default Json configuration, not the ignoreUnknownKeys one of the
                     // other methods, so a device object with a field that DTODevice does not
                     // declare makes decoding throw and the result becomes a SERIALIZATION error.
                     val createdDevices = Json.decodeFromString(
                         ListSerializer(DTODevice.serializer()),
                         createResult.data
                     )
                     // firstOrNull keeps only the first element: a body of two devices yields the
                     // first and drops the second, while an empty array [] yields null and takes
                     // the error branch below.
                     val firstCreatedDevice = createdDevices.firstOrNull()
                     if (firstCreatedDevice == null) {
                         // An empty list is reported as SERIALIZATION with a fixed message, not as
                         // a success without a device.
                         IDTOResult.Error(
                             DTONetworkError.of(
                                 type = DTONetworkError.ErrorType.SERIALIZATION,
                                 message = "Expected one device in create response"
                             )
                         )
                     } else {
                         IDTOResult.Success(data = DTODevices.Put.Response(device = firstCreatedDevice))
                     }
                 } catch (e: Exception) {
                     // A body that is not a JSON array of devices, such as a single object or
                     // plain text, lands here with the decoder's message.
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.SERIALIZATION,
                             message = e.message
                         )
                     )
                 }
             }

             is IDTOResult.Error -> createResult
         }
     }

     /**
      * Sends a partial update for one device as a JSON PATCH to the collection URL plus
      * /{deviceId}, and decodes a 2xx body into DTODevices.Patch.Response with unknown keys
      * ignored. Statuses and exceptions map as in getDevices, including the 429 hand-off.
      */
     override suspend fun patchDevice(dto: DTODevices.Patch.Request,deviceId:Int): IDTOResult<DTODevices.Patch.Response, DTONetworkError> {
         val serializer = DTODevices.Patch.Response.serializer()
         return try {
             val client = sharedHttpClient
             val serverURL = getServerURL()+"/$deviceId"
             val requestBuilder = HttpRequestBuilder().apply {
                 method = HttpMethod.Patch
                 url(serverURL)
                 contentType(ContentType.Application.Json)
                 setBody(dto)
             }
             val response = HttpStatement(requestBuilder, client).execute()
             val statusCode = response.status.value
             val rawRequestID = response.headers["x-request-id"]
                 ?: response.headers["x-ms-request-id"]
             val body = response.bodyAsText()
             val errorMessage = when(statusCode){
                 422 -> body
                 in 200..299 -> null
                 else -> body.transformToNetworkErrorMessage()
             }

             when (statusCode){
                 in 200..299 -> try {
                     val json = Json { ignoreUnknownKeys = true }
                     val data = json.decodeFromString(serializer, body)
                     IDTOResult.Success(data)
                 }catch (e:Exception){
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.SERIALIZATION,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = e.message
                         )
                     )
                 }
                 401 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNAUTHORIZED,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 409 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.CONFLICT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 408 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 413 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 422 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNPROCESSABLE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 429 -> {
                     InterceptorRateLimit.onTooManyRequests(body)
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = errorMessage))
                 }
                 in 500..599 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.SERVER_ERROR,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 else -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNKNOWN,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
             }
         }catch (cancellationException: CancellationException){throw cancellationException
         }catch (_: UnresolvedAddressException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
         }catch (_: SerializationException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
         }catch (e: Exception){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))}
     }

     /**
      * Deletes one device at the collection URL plus /{deviceId}. The 2xx branch keeps the body as
      * a String success, and the trailing asEmptyDataResult turns the result into the Unit-typed
      * form the signature requires, so callers receive no body on success.
      */
     override suspend fun deleteDevice(deviceId:Int): IDTOResult<Unit, DTONetworkError> {
         return try {
             val client = sharedHttpClient
             val serverURL = getServerURL()+"/$deviceId"
             val requestBuilder = HttpRequestBuilder().apply {
                 method = HttpMethod.Delete
                 url(serverURL)
             }
             val response = HttpStatement(requestBuilder, client).execute()
             val statusCode = response.status.value
             val rawRequestID = response.headers["x-request-id"]
                 ?: response.headers["x-ms-request-id"]
             // The body is read even though a successful delete never uses it, because the error
             // messages and the 429 handler need it.
             val body = response.bodyAsText()
             val errorMessage = when(statusCode){
                 422 -> body
                 in 200..299 -> null
                 else -> body.transformToNetworkErrorMessage()
             }

             when (statusCode){
                 in 200..299 ->             IDTOResult.Success(body)
                 401 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNAUTHORIZED,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 409 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.CONFLICT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 408 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.REQUEST_TIMEOUT,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 413 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 422 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNPROCESSABLE,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 429 -> {
                     InterceptorRateLimit.onTooManyRequests(body)
                     IDTOResult.Error(
                         DTONetworkError.of(
                             type = DTONetworkError.ErrorType.TOO_MANY_REQUESTS,
                             requestId = rawRequestID,
                             statusCode = statusCode,
                             message = errorMessage))
                 }
                 in 500..599 -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.SERVER_ERROR,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
                 else -> IDTOResult.Error(
                     DTONetworkError.of(
                         type = DTONetworkError.ErrorType.UNKNOWN,
                         requestId = rawRequestID,
                         statusCode = statusCode,
                         message = errorMessage))
             }
         }catch (cancellationException: CancellationException){throw cancellationException
         }catch (_: UnresolvedAddressException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.NO_INTERNET))
         }catch (_: SerializationException){
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.SERIALIZATION))
         }catch (e: Exception){
             // The call chained after this catch applies to the whole try expression, so
             // asEmptyDataResult receives the error results from every catch block as well as the
             // success.
             IDTOResult.Error(DTONetworkError.of(type = DTONetworkError.ErrorType.UNKNOWN, message = e.message))}

             .asEmptyDataResult()
     }

     /**
      * Read on every request rather than stored, so the value of APIServer.baseURLAPI at call time
      * decides the target; the single-device methods append /{deviceId} to this path.
      */
     private fun getServerURL():String{
         return APIServer.baseURLAPI+"/devices"
     }
 }

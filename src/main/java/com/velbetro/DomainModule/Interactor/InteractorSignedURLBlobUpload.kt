package com.velbetro.DomainModule.Interactor

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.repoblobstorage.BuilderRepoBlobStorage
import com.dormetro.nexopskmm.api.repos.reposignedurl.tetra.BuilderRepoSignedURL
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.BuilderInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.IInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.transformers.transformToJSON
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// InteractorSignedURLBlobUpload -----------------------------------------------------------------------
/**
 * React Native module that bridges the [IInteractorSignedURLBlobUpload] domain interactor
 * to JavaScript.
 *
 * [configure] must be called before [upload].
 */
internal class InteractorSignedURLBlobUpload(
    private val reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "InteractorSignedURLBlobUpload"

    /**
     * Stays null until configure runs. Upload checks it inside the coroutine, when the coroutine
     * runs, not when the call arrives.
     */
    private var signedURLBlobUploadInteractor: IInteractorSignedURLBlobUpload? = null
    /**
     * Each upload runs in its own coroutine on the IO dispatcher, so several uploads can be in
     * flight at once.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // configure --------------------------------------------------------------------------------
    /**
     * Builds the [IInteractorSignedURLBlobUpload] instance. Must be called once before [upload].
     *
     * @param promise Resolved with `null` on success.
     */
    @ReactMethod
    fun configure(promise: Promise) {
        // Configure builds everything synchronously and resolves at once. Calling it again
        // replaces the interactor that later uploads use.
        val repoSignedURL = BuilderRepoSignedURL()
            .addServer()
            .build()

        val repoBlobStorage = BuilderRepoBlobStorage()
            .addServer()
            .build()

        // The upload and download URL steps share one signed-URL repository. Blob upload and
        // delete share one blob repository.
        signedURLBlobUploadInteractor = BuilderInteractorSignedURLBlobUpload()
            .addGetUploadSignedURL(repoSignedURL)
            .addGetDownloadSignedURL(repoSignedURL)
            .addUploadBlob(repoBlobStorage)
            .addDeleteBlob(repoBlobStorage)
            .addRecordException(RepositoryCrashReporting())
            .build()

        promise.resolve(null)
    }

    // upload -----------------------------------------------------------------------------------
    /**
     * Uploads a blob via a signed URL.
     *
     * The given auth token is cached first so the interactor's repositories can use it.
     *
     * @param fileName       Filename including extension, e.g. "image.jpg".
     * @param contentType    MIME type, e.g. "image/jpeg" or "image/png".
     * @param fileUri        A `content://` or `file://` URI to the file.
     * @param authToken      Access token to cache before uploading.
     * @param oldURLToDelete Existing download URL to delete after upload, or `null` if none.
     * @param promise        Resolved with the JSON form of the upload response, or rejected
     *                       if the interactor is not configured or the upload fails.
     */
    @ReactMethod
    fun upload(
        fileName: String,
        contentType: String,
        fileUri: String,
        authToken: String,
        oldURLToDelete: String?,
        promise: Promise,
    ) {
        scope.launch {
            // If configure never ran, the promise is rejected before any token is cached or file
            // is read.
            val interactor = signedURLBlobUploadInteractor ?: run {
                promise.reject(UnsupportedOperationException("Interactor not configured"))
                return@launch
            }
            try {
                // The token is cached before the file is read, so it stays cached even when
                // reading or uploading fails.
                cacheAuthToken(authToken)
                val fileData = readBytesFromUri(fileUri)

                val request = EntitySignedURLBlobUpload.Request(
                    fileName = fileName,
                    contentType = contentType,
                    fileData = fileData,
                    oldURLToDelete = oldURLToDelete,
                )
                val response = interactor.upload(request)
                promise.resolve(response.transformToJSON())
            } catch (e: EntityNetworkError) {
                promise.reject(e)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }

    // cacheAuthToken ---------------------------------------------------------------------------
    /**
     * Writes the provided token to the cache-backed auth repository with a TTL of 300.
     *
     * Called at the start of [upload].
     *
     * @param authToken Access token string.
     */
    private suspend fun cacheAuthToken(authToken: String) {
        val repoAuth = BuilderRepoAuth()
            .addCache()
            .build()
        // The arguments are positional. Only the token and the 300 TTL in the fourth slot are set.
        repoAuth.addCredentials(
            EntityAuthCredentials(
                authToken,
                null,
                null,
                300L,
                null,
                null,
            )
        )
    }

    // readBytesFromUri -------------------------------------------------------------------------
    /**
     * Reads a file's bytes from the given URI.
     *
     * Handles two URI forms:
     * - `content://` URIs: read via the content resolver.
     * - `file://` URIs: read via [File].
     *
     * @param uriString A `content://` or `file://` URI.
     * @return The raw file bytes.
     * @throws IllegalArgumentException if the URI scheme is not supported.
     */
    private fun readBytesFromUri(uriString: String): ByteArray {
        // The whole file is loaded into memory. If the resolver returns a null stream, !! throws
        // and upload rejects the promise.
        val uri = Uri.parse(uriString)
        // Scheme matching is case-sensitive. A URI with no scheme yields null and falls to the
        // else branch, so a bare path such as "/sdcard/a.jpg" is rejected.
        return when (uri.scheme) {
            "content" -> reactContext.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            "file" -> File(uri.path ?: uri.toString().removePrefix("file://")).readBytes()
            else -> throw IllegalArgumentException("Unsupported URI scheme: ${uri.scheme}")
        }
    }

} // InteractorSignedURLBlobUpload ----------------------------------------------------------------

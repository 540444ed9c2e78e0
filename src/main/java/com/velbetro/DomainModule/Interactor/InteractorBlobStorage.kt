/*
 * Uploads local files to signed URLs and deletes blobs by URL for JavaScript. configure builds one
 * server-backed blob repository used for both upload and delete, with crash reporting wired in for
 * recorded exceptions. upload and delete run on an IO coroutine scope and settle each promise
 * exactly once, rejecting with UnsupportedOperationException when configure has not run yet.
 */
package com.velbetro.DomainModule.Interactor

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import com.dormetro.nexopskmm.api.repos.repoblobstorage.BuilderRepoBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.interactors.blobstorage.BuilderInteractorBlobStorage
import com.dormetro.nexopskmm.domain.interactors.blobstorage.IInteractorBlobStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InteractorBlobStorage(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  private var blobStorageInteractor: IInteractorBlobStorage? = null
  /**
   * The IO dispatcher keeps the blocking file read and the network call off the bridge thread that
   * invoked the method.
   */
  private val scope = CoroutineScope(Dispatchers.IO)

  override fun getName() = "InteractorBlobStorage"

  @ReactMethod
  fun configure(promise: Promise) {
    val repo = BuilderRepoBlobStorage().addServer().build()
    blobStorageInteractor = BuilderInteractorBlobStorage()
      .addUploadBlob(repo)
      .addDeleteBlob(repo)
      .addRecordException(RepositoryCrashReporting())
      .build()
    promise.resolve(null)
  }

  @ReactMethod
  fun upload(signedURL: String, fileUri: String, contentType: String, promise: Promise) {
    scope.launch {
      // The field is read once into a local, so the null check and the later call see the same
      // interactor even if configure replaces it meanwhile.
      val interactor = blobStorageInteractor ?: run {
        promise.reject(UnsupportedOperationException("Interactor not configured"))
        return@launch
      }
      try {
        // The whole file is loaded into memory before the request is built. An unsupported scheme,
        // a missing file or a failed read throws here and becomes a rejection in the catch below.
        val bytes = readBytesFromUri(fileUri)
        val request = EntityBlobStorage.Upload.Request(
          signedURL,
          bytes,
          contentType
        )
        interactor.upload(request)
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
  }

  @ReactMethod
  fun delete(url: String, promise: Promise) {
    scope.launch {
      val interactor = blobStorageInteractor ?: run {
        promise.reject(UnsupportedOperationException("Interactor not configured"))
        return@launch
      }
      try {
        interactor.delete(EntityBlobStorage.Delete.Request(url))
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject(e)
      }
    }
  }

  // Reads the whole content behind a file:// or content:// URI; other schemes are rejected.
  private fun readBytesFromUri(uriString: String): ByteArray {
    val uri = Uri.parse(uriString)
    return when (uri.scheme) {
      "file" -> File(uri.path ?: uri.toString().removePrefix("file://")).readBytes()
      "content" -> reactContext.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
      else -> throw IllegalArgumentException("Unsupported URI scheme: ${uri.scheme}")
    }
  }
}

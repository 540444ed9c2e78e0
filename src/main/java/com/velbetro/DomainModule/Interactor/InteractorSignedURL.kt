/*
 * Lets React Native request signed upload and download URLs through an interactor. configure must
 * run first. It builds a server-backed signed-URL repository used for both directions and a
 * crash-reporting repository for recording exceptions, then stores the resulting interactor. Each
 * request method works on an IO coroutine: it writes the caller's auth token into the auth cache,
 * builds the request entity, calls the interactor, and resolves the promise with the response as
 * JSON or rejects it on failure.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.reposignedurl.tetra.BuilderRepoSignedURL
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import com.dormetro.nexopskmm.domain.interactors.signedurl.BuilderInteractorSignedURL
import com.dormetro.nexopskmm.domain.interactors.signedurl.IInteractorSignedURL
import com.dormetro.nexopskmm.domain.transformers.transformToJSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InteractorSignedURL(
  reactContext: ReactApplicationContext
): ReactContextBaseJavaModule(reactContext) {

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Null until configure runs, and replaced by each later configure call.
   */
  private var signedURLInteractor: IInteractorSignedURL? = null

  override fun getName(): String {
    return "InteractorSignedURL"
  }

  @ReactMethod
  fun configure(promise: Promise) {
    val repoSignedURL = BuilderRepoSignedURL()
      .addServer()
      .build()

    val repoCrashReporting = RepositoryCrashReporting()

    this.signedURLInteractor = BuilderInteractorSignedURL()
      .addGetUploadSignedURL(repoSignedURL)
      .addGetDownloadSignedURL(repoSignedURL)
      .addRecordException(repoCrashReporting)
      .build()

    promise.resolve(null)
  }

  @ReactMethod
  fun getUploadSignedURL(fileName: String, contentType: String, authToken: String, promise: Promise) {
    scope.launch {
      // Read once into a local, so the null check and the later call use the same instance even if
      // configure replaces the field in between. Without configure, the promise is rejected rather
      // than left pending.
      val interactor = signedURLInteractor
      if (interactor == null) {
        promise.reject(UnsupportedOperationException("Interactor not configured"))
        return@launch
      }

      try {
        // Runs before the request, so the token is already cached when the interactor call starts.
        // If caching throws, the promise is rejected and no request is sent.
        cacheAuthToken(authToken)

        val request = EntitySignedURL.Upload.Request(fileName, contentType)

        val entityResponse = interactor.getUploadSignedURL(request)
        promise.resolve(entityResponse.transformToJSON())
      } catch (exNetwork: EntityNetworkError) {
        promise.reject(exNetwork)
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  @ReactMethod
  fun getDownloadSignedURL(key: String, authToken: String, promise: Promise) {
    scope.launch {
      // Same snapshot and not-configured rejection as in the upload path.
      val interactor = signedURLInteractor
      if (interactor == null) {
        promise.reject(UnsupportedOperationException("Interactor not configured"))
        return@launch
      }

      try {
        cacheAuthToken(authToken)

        val request = EntitySignedURL.Download.Request(key)

        val entityResponse = interactor.getDownloadSignedURL(request)
        promise.resolve(entityResponse.transformToJSON())
      } catch (exNetwork: EntityNetworkError) {
        promise.reject(exNetwork)
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  /**
   * Builds a new cache-only auth repository on every request and writes the token through it.
   */
  private suspend fun cacheAuthToken(authToken: String) {
    val repoAuth = BuilderRepoAuth()
      .addCache()
      .build()

    // Only the token and 300L are supplied, and the other four fields are null.
    val credentialEntity = EntityAuthCredentials(authToken, null, null, 300L, null, null)

    repoAuth.addCredentials(credentialEntity)
  }
}

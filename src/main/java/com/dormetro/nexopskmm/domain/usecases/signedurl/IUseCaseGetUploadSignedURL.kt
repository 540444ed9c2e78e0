package com.dormetro.nexopskmm.domain.usecases.signedurl

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import kotlin.coroutines.cancellation.CancellationException

/**
 * # IUseCaseGetUploadSignedURL
 *
 * Puerto de caso de uso: solicita una URL firmada de carga.
 */
interface IUseCaseGetUploadSignedURL {
    /**
     * Lets Swift callers catch EntityNetworkError; undeclared exceptions crash under
     * Kotlin/Native.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(
        request: EntitySignedURL.Upload.Request
    ): EntitySignedURL.Upload.Response
}

/*
 * Declares the fluent contract for assembling an IInteractorSignedURLBlobUpload. Six add methods
 * each take one repository and return the builder for chaining, and build ends the chain.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurlblobupload

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL

interface IBuilderInteractorSignedURLBlobUpload {
    fun addGetUploadSignedURL(repo: IRepositorySignedURL):IBuilderInteractorSignedURLBlobUpload
    fun addGetDownloadSignedURL(repo: IRepositorySignedURL):IBuilderInteractorSignedURLBlobUpload
    fun addUploadBlob(repo: IRepositoryBlobStorage): IBuilderInteractorSignedURLBlobUpload
    fun addDeleteBlob(repo: IRepositoryBlobStorage): IBuilderInteractorSignedURLBlobUpload
    fun addRecordException(repo: IRepositoryCrashReporting): IBuilderInteractorSignedURLBlobUpload
    fun addSetCustomKey(repo: IRepositoryCrashReporting): IBuilderInteractorSignedURLBlobUpload
    /**
     * Each repository type backs two of the add methods, so one signed-URL, blob-storage or
     * crash-reporting object can be passed to both.
     */
    fun build(): IInteractorSignedURLBlobUpload
}

/*
 * Declares the chained setup steps for a blob-storage interactor: each add method takes a
 * repository and returns the builder, and build returns the finished IInteractorBlobStorage.
 */
package com.dormetro.nexopskmm.domain.interactors.blobstorage

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

interface IBuilderInteractorBlobStorage {
    fun addUploadBlob(repo: IRepositoryBlobStorage): IBuilderInteractorBlobStorage
    fun addDeleteBlob(repo: IRepositoryBlobStorage): IBuilderInteractorBlobStorage
    fun addRecordException(repo: IRepositoryCrashReporting): IBuilderInteractorBlobStorage
    fun addSetCustomKey(repo: IRepositoryCrashReporting): IBuilderInteractorBlobStorage
    fun build(): IInteractorBlobStorage
}

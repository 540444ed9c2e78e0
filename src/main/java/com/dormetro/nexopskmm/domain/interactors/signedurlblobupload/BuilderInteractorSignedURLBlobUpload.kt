/*
 * Collects the use cases an upload interactor needs and hands them to
 * InteractorSignedURLBlobUpload. Each add method wraps the given repository in one use case,
 * stores it, and returns the same builder so calls can be chained. Build then passes whatever has
 * been stored. The add calls may come in any order. Later add calls do not reach an interactor
 * that was already built, because build passes the values at construction.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurlblobupload

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.usecases.blobstorage.UseCaseDeleteBlob
import com.dormetro.nexopskmm.domain.usecases.blobstorage.UseCaseUploadBlob
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.signedurl.UseCaseGetDownloadSignedURL
import com.dormetro.nexopskmm.domain.usecases.signedurl.UseCaseGetUploadSignedURL

class BuilderInteractorSignedURLBlobUpload:IBuilderInteractorSignedURLBlobUpload {
    /**
     * Each slot stays null until its add method runs. Build passes a null slot through as it is
     * rather than failing.
     */
    private var useCaseGetUploadSignedURL: UseCaseGetUploadSignedURL? = null
    private var useCaseGetDownloadSignedURL: UseCaseGetDownloadSignedURL? = null
    private var useCaseUploadBlob: UseCaseUploadBlob? = null
    private var useCaseDeleteBlob: UseCaseDeleteBlob? = null
    private var useCaseRecordException: UseCaseRecordException? = null
    private var useCaseSetCustomKey: UseCaseSetCustomKey? = null

    /**
     * Returns the concrete builder type, which still meets the interface's return type. Calling
     * this again replaces the earlier use case.
     */
    override fun addGetUploadSignedURL(repo: IRepositorySignedURL): BuilderInteractorSignedURLBlobUpload {
        this.useCaseGetUploadSignedURL = UseCaseGetUploadSignedURL(repo)
        return this
    }
    override fun addGetDownloadSignedURL(repo: IRepositorySignedURL): BuilderInteractorSignedURLBlobUpload {
        this.useCaseGetDownloadSignedURL = UseCaseGetDownloadSignedURL(repo)
        return this
    }

    override fun addUploadBlob(repo: IRepositoryBlobStorage): BuilderInteractorSignedURLBlobUpload {
        this.useCaseUploadBlob = UseCaseUploadBlob(repo)
        return this
    }

    override fun addDeleteBlob(repo: IRepositoryBlobStorage): BuilderInteractorSignedURLBlobUpload {
        this.useCaseDeleteBlob = UseCaseDeleteBlob(repo)
        return this
    }

    override fun addRecordException(repo: IRepositoryCrashReporting): BuilderInteractorSignedURLBlobUpload {
        this.useCaseRecordException = UseCaseRecordException(repo)
        return this
    }

    override fun addSetCustomKey(repo: IRepositoryCrashReporting): BuilderInteractorSignedURLBlobUpload {
        this.useCaseSetCustomKey = UseCaseSetCustomKey(repo)
        return this
    }
    /**
     * The arguments follow the interactor's constructor, not the order of the fields: upload URL,
     * upload blob, download URL, delete blob, record exception, custom key. Each call makes a new
     * interactor, and repeated calls share the same use case objects.
     */
    override fun build(): IInteractorSignedURLBlobUpload {
        return InteractorSignedURLBlobUpload(
            this.useCaseGetUploadSignedURL,
            this.useCaseUploadBlob,
            this.useCaseGetDownloadSignedURL,
            this.useCaseDeleteBlob,
            this.useCaseRecordException,
            this.useCaseSetCustomKey
        )
    }
}

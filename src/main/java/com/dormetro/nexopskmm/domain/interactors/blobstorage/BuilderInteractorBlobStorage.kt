/*
 * Collects optional blob-storage and crash-reporting use cases, each built around a repository,
 * through chained add calls, then hands them to a new InteractorBlobStorage in build. The add
 * calls can come in any order, and any that are skipped leave their use case null.
 */
package com.dormetro.nexopskmm.domain.interactors.blobstorage

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.usecases.blobstorage.UseCaseDeleteBlob
import com.dormetro.nexopskmm.domain.usecases.blobstorage.UseCaseUploadBlob
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseSetCustomKey

internal class BuilderInteractorBlobStorage : IBuilderInteractorBlobStorage {

    /**
     * Each slot stays null until its add method runs, and calling the same add method again
     * replaces the earlier use case.
     */
    private var useCaseUploadBlob: UseCaseUploadBlob? = null
    private var useCaseDeleteBlob: UseCaseDeleteBlob? = null
    private var useCaseRecordException: UseCaseRecordException? = null
    private var useCaseSetCustomKey: UseCaseSetCustomKey? = null

    override fun addUploadBlob(repo: IRepositoryBlobStorage): BuilderInteractorBlobStorage {
        useCaseUploadBlob = UseCaseUploadBlob(repo)
        return this
    }

    override fun addDeleteBlob(repo: IRepositoryBlobStorage): BuilderInteractorBlobStorage {
        useCaseDeleteBlob = UseCaseDeleteBlob(repo)
        return this
    }

    override fun addRecordException(repo: IRepositoryCrashReporting): BuilderInteractorBlobStorage {
        useCaseRecordException = UseCaseRecordException(repo)
        return this
    }

    override fun addSetCustomKey(repo: IRepositoryCrashReporting): BuilderInteractorBlobStorage {
        useCaseSetCustomKey = UseCaseSetCustomKey(repo)
        return this
    }

    /**
     * Each call makes a new interactor, and every interactor made this way shares the same use
     * case objects. A null upload or delete slot makes that operation throw
     * EntityNetworkError.Unknown, while null crash-reporting slots only skip logging.
     */
    override fun build(): IInteractorBlobStorage {
        return InteractorBlobStorage(
            useCaseUploadBlob = useCaseUploadBlob,
            useCaseDeleteBlob = useCaseDeleteBlob,
            useCaseRecordException = useCaseRecordException,
            useCaseSetCustomKey = useCaseSetCustomKey
        )
    }
}

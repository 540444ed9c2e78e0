/*
 * Assembles the interactor for the group addition view from repositories supplied through chained
 * add calls. The groups repository feeds the post-group use case. Tracking events become a
 * log-event use case for the addition tracking interactor. The signed URL, blob storage and crash
 * reporting repositories go into one nested blob-upload builder, whose result becomes the blob
 * storage. Only the groups repository is checked here, and the add calls may come in any order
 * before build().
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.BuilderInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.IBuilderInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupsAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.UseCasePostGroup
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorGroupAdditionView : IBuilderInteractorGroupAdditionView {
    private var repositoryGroups: IRepositoryGroups? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    /**
     * Created once per builder, so every build() call draws on the same nested builder and the
     * repositories it has collected.
     */
    private val blobUploadBuilder: IBuilderInteractorSignedURLBlobUpload =
        BuilderInteractorSignedURLBlobUpload()

    override fun addRepositoryGroups(repo: IRepositoryGroups) = apply { repositoryGroups = repo }
    /**
     * Each call wraps the repository in a new UseCaseLogEvent, replacing any earlier one.
     */
    override fun addEvent(repo: IRepositoryTrackingEvents) =
        apply { useCaseLogEvent = UseCaseLogEvent(repo) }
    override fun addRepositorySignedURL(repo: IRepositorySignedURL) = apply {
        blobUploadBuilder.addGetUploadSignedURL(repo).addGetDownloadSignedURL(repo)
    }
    override fun addRepositoryBlobStorage(repo: IRepositoryBlobStorage) = apply {
        blobUploadBuilder.addUploadBlob(repo).addDeleteBlob(repo)
    }
    override fun addRepositoryCrashReporting(repo: IRepositoryCrashReporting) = apply {
        blobUploadBuilder.addRecordException(repo).addSetCustomKey(repo)
    }

    override fun build(): IInteractorGroupAdditionView = InteractorGroupAdditionView(
        useCasePostGroup = UseCasePostGroup(
            repositoryGroups ?: throw IllegalStateException("Repository must be set before build()")
        ),
        blobStorage = blobUploadBuilder.build(),
        additionTrackingInteractor = InteractorUTEGroupsAddition(useCaseLogEvent)
    )
}

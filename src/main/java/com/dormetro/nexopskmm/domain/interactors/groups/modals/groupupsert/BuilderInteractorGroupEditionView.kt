/*
 * Assembles the interactor for the group edition view, which needs both repositories and the
 * identity of the group being edited. Chained add calls store the groups repository, a log-event
 * use case, and the group's id, name and color. They also forward the signed URL, blob storage and
 * crash reporting repositories to a nested blob-upload builder. build() checks the required
 * values, then shares one groups repository across the get, patch and delete use cases and one
 * log-event use case across the edition and deletion tracking interactors.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.BuilderInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.signedurlblobupload.IBuilderInteractorSignedURLBlobUpload
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupEdition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupsDeletion
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseDeleteGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorGroupEditionView : IBuilderInteractorGroupEditionView {
    private var repositoryGroups: IRepositoryGroups? = null
    /**
     * Id, name and color are only set together through addGroupContext, so all three stay null
     * until that call.
     */
    private var groupId: Int? = null
    private var groupName: String? = null
    private var groupColor: String? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private val blobUploadBuilder: IBuilderInteractorSignedURLBlobUpload =
        BuilderInteractorSignedURLBlobUpload()

    override fun addRepositoryGroups(repo: IRepositoryGroups) = apply { repositoryGroups = repo }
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
    /**
     * A later call overwrites all three values from the earlier one.
     */
    override fun addGroupContext(id: Int, name: String, color: String) = apply {
        groupId = id
        groupName = name
        groupColor = color
    }

    override fun build(): IInteractorGroupEditionView {
        val repo = repositoryGroups
            ?: throw IllegalStateException("Repository must be set before build()")
        // Checks run in the order repository, id, name, color, and the first null throws. The
        // three context checks share one message, so any missing context reports the same text.
        val id = groupId
            ?: throw IllegalStateException("Group context must be set before build()")
        val name = groupName
            ?: throw IllegalStateException("Group context must be set before build()")
        val color = groupColor
            ?: throw IllegalStateException("Group context must be set before build()")
        return InteractorGroupEditionView(
            useCaseGetGroup = UseCaseGetGroup(repo),
            useCasePatchGroup = UseCasePatchGroup(repo),
            useCaseDeleteGroup = UseCaseDeleteGroup(repo),
            blobStorage = blobUploadBuilder.build(),
            editionTrackingInteractor = InteractorUTEGroupEdition(useCaseLogEvent),
            deletionTrackingInteractor = InteractorUTEGroupsDeletion(useCaseLogEvent),
            groupId = id,
            groupName = name,
            groupColor = color,
        )
    }
}

/*
 * Collects dependencies through chained add calls into nullable fields, then build checks them and
 * wires an InteractorChooseMembersView. One groups repository backs both the get-group and
 * patch-group use cases. The event use case is optional and is passed to the tracking interactor
 * even when null. Each add call overwrites the earlier value, so the last call wins.
 */
package com.dormetro.nexopskmm.domain.interactors.members.modals.choosemembers

import com.dormetro.nexopskmm.domain.interactors.groups.modals.choosemembers.IInteractorChooseMembersView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.choosemembers.InteractorChooseMembersView
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupsMembersAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupsMembersAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseGetMembers
import com.dormetro.nexopskmm.domain.usecases.members.UseCaseGetMembers

/**
 * Concrete implementation of [IBuilderInteractorChooseMembersView].
 *
 * Assembles an [IInteractorChooseMembersView] from its constituent parts:
 * [IUseCaseGetMembers], [IUseCaseGetGroup], [IUseCasePatchGroup], and
 * [IInteractorUTEGroupsMembersAddition]. Methods may be called in any order,
 * but [addRepositoryGroups], [addGroupContext] and [addMembersRepo] must be
 * called before [build].
 */
internal class BuilderInteractorChooseMembersView :
    IBuilderInteractorChooseMembersView {


    /**
     * Stays null until addMembersRepo runs; build throws IllegalStateException if it is still
     * null.
     */
    private var useCaseGetMembers: IUseCaseGetMembers? = null
    /**
     * Kept as the raw repository rather than a use case because build wraps this one instance
     * twice, once for reading the group and once for patching it.
     */
    private var repositoryGroups: IRepositoryGroups? = null
    /**
     * Optional: if addEvent is never called, build passes null into
     * InteractorUTEGroupsMembersAddition.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    /**
     * Only addGroupContext sets groupId and groupName, and it sets both together, so build's two
     * context checks pass or fail together.
     */
    private var groupId: Int? = null
    private var groupName: String? = null


    override fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorChooseMembersView {
        // The repository is wrapped right away, so a second call replaces the earlier use case
        // instead of keeping the earlier repository.
        useCaseGetMembers = UseCaseGetMembers(repo)
        return this
    }

    override fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorChooseMembersView {
        repositoryGroups = repo
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorChooseMembersView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun addGroupContext(
        id: Int,
        name: String
    ): IBuilderInteractorChooseMembersView {
        groupId = id
        groupName = name
        return this
    }

    override fun build(): IInteractorChooseMembersView {
        // This check runs first, so a builder with nothing set reports the repository error before
        // the context error.
        val repo = repositoryGroups
            ?: throw IllegalStateException("Groups repository must be set before build()")

        // Mutable fields cannot be smart-cast, so each value is read into a local before its null
        // check and then passed on as non-null.
        val groupIdValue = groupId
            ?: throw IllegalStateException("Group context must be set before build()")
        val groupNameValue = groupName
            ?: throw IllegalStateException("Group context must be set before build()")

        // Every build call creates new group use cases and a new tracking interactor, but the
        // members use case object stored in the builder is shared by all interactors it builds.
        return InteractorChooseMembersView(
            useCaseGetGroup = UseCaseGetGroup(repo),
            useCaseGetMembers = useCaseGetMembers
                ?: throw IllegalStateException("Get members use case must be configured before build()"),
            useCasePatchGroup = UseCasePatchGroup(repo),
            groupId = groupIdValue,
            groupName = groupNameValue,
            trackingInteractor = InteractorUTEGroupsMembersAddition(
                useCaseLogEvent = useCaseLogEvent,
            ),
        )
    }
}

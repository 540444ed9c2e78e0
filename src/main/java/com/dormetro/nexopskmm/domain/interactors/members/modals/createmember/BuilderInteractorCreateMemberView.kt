/*
 * Stores dependencies from chained add calls, then build wires an InteractorCreateMemberView. Only
 * the post-member use case is required, and build throws IllegalStateException without it. The
 * event use case and the app-config repository may stay null and are passed through as they are.
 */
package com.dormetro.nexopskmm.domain.interactors.members.modals.createmember

import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.IInteractorUTEMembersAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseMemberRole
import com.dormetro.nexopskmm.domain.usecases.members.IUseCasePostMember
import com.dormetro.nexopskmm.domain.usecases.members.UseCaseMemberRole
import com.dormetro.nexopskmm.domain.usecases.members.UseCasePostMember

/**
 * Concrete implementation of [IBuilderInteractorCreateMemberView].
 *
 * Assembles an [IInteractorCreateMemberView] from its constituent parts:
 * [IUseCasePostMember], [IUseCaseMemberRole], and [IInteractorUTEMembersAddition].
 * Methods may be called in any order, but [addMembersRepo] must be called
 * before [build].
 */
internal class BuilderInteractorCreateMemberView :
    IBuilderInteractorCreateMemberView {

    private var useCasePostMember: IUseCasePostMember? = null
    /**
     * When null, the tracking interactor is built with a null event use case.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    /**
     * When null, validateEmail on the built interactor returns null for every input, so every
     * email passes.
     */
    private var appConfigRepo: IRepositoryAppConfig? = null

    override fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorCreateMemberView {
        // Wrapped at once; a later call replaces the stored use case.
        useCasePostMember = UseCasePostMember(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorCreateMemberView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorCreateMemberView {
        appConfigRepo = repo
        return this
    }

    override fun build(): IInteractorCreateMemberView {
        // The role use case and the tracking interactor are new on each build, while the stored
        // post-member use case is shared by every built interactor.
        return InteractorCreateMemberView(
            useCasePostMember = useCasePostMember
                ?: throw IllegalStateException("Post member use case must be configured before build()"),
            useCaseMemberRole = UseCaseMemberRole(),
            trackingInteractor = InteractorUTEMembersAddition(
                useCaseLogEvent = useCaseLogEvent,
            ),
            appConfigRepo = appConfigRepo
        )
    }
}

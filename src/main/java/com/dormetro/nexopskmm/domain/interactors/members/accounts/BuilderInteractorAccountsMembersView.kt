/*
 * Builds an IInteractorAccountsMembersView from repositories. addMembersRepo wraps one members
 * repository in both the get and delete use cases, and addEvent wraps a tracking repository in the
 * log-event use case. build then hands these to a new InteractorAccountsMembersView, together with
 * fresh screen and deletion tracking interactors. addMembersRepo must be called before build,
 * while addEvent is never checked.
 */
package com.dormetro.nexopskmm.domain.interactors.members.accounts

import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersScreen
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseDeleteMember
import com.dormetro.nexopskmm.domain.usecases.members.IUseCaseGetMembers
import com.dormetro.nexopskmm.domain.usecases.members.UseCaseDeleteMember
import com.dormetro.nexopskmm.domain.usecases.members.UseCaseGetMembers

class BuilderInteractorAccountsMembersView : IBuilderInteractorAccountsMembersView {
    /**
     * Each field stays null until its add method runs, and calling that method again replaces the
     * earlier value.
     */
    private var useCaseGetMembers: IUseCaseGetMembers? = null
    private var useCaseDeleteMember: IUseCaseDeleteMember? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorAccountsMembersView = apply {
        useCaseGetMembers = UseCaseGetMembers(repo)
        useCaseDeleteMember = UseCaseDeleteMember(repo)
    }
    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsMembersView = apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    /**
     * Throws IllegalStateException if addMembersRepo was never called. Without addEvent, the null
     * log-event use case is passed unchanged to both tracking interactors. Each call creates new
     * objects.
     */
    override fun build(): IInteractorAccountsMembersView {
        return InteractorAccountsMembersView(
            useCaseGetMembers = checkNotNull(useCaseGetMembers) {
                "Get members use case must be configured before build()"
            },
            useCaseDeleteMember = checkNotNull(useCaseDeleteMember) {
                "Delete member use case must be configured before build()"
            },
            trackingInteractor = InteractorUTEMembersScreen(useCaseLogEvent),
            deletionTrackingInteractor = InteractorUTEMembersDeletion(useCaseLogEvent)
        )
    }
}

package com.dormetro.nexopskmm.domain.interactors.members.modals.choosemembers

import com.dormetro.nexopskmm.domain.interactors.groups.modals.choosemembers.IInteractorChooseMembersView
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

/**
 * Builder interface for constructing an [IInteractorChooseMembersView] step-by-step.
 *
 * Each `add*` method supplies one capability or dependency. Once all required
 * dependencies have been supplied, call [build] to produce the fully-configured
 * [IInteractorChooseMembersView] instance. Methods return `this` to allow fluent chaining.
 */
interface IBuilderInteractorChooseMembersView {

    /**
     * Configures the use case for fetching available group members.
     *
     * @param repo Repository that provides the member data.
     * @return This builder instance for chaining.
     */
    fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorChooseMembersView

    /**
     * Configures the repository used to fetch and update the group.
     *
     * @param repo Groups repository implementation.
     * @return This builder instance for chaining.
     */
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorChooseMembersView

    /**
     * Configures the [IUseCaseLogEvent] forwarded to the tracking interactor,
     * enabling analytics and error reporting.
     *
     * @param repo Tracking events repository for the [IUseCaseLogEvent].
     * @return This builder instance for chaining.
     */
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorChooseMembersView

    /**
     * Sets the group context for this interactor instance.
     *
     * @param id Identifier of the group.
     * @param name Name of the group.
     * @return This builder instance for chaining.
     */
    fun addGroupContext(id: Int, name: String): IBuilderInteractorChooseMembersView

    /**
     * Assembles and returns the configured [IInteractorChooseMembersView].
     *
     * @return A fully-initialized [IInteractorChooseMembersView] ready for use.
     */
    fun build(): IInteractorChooseMembersView
}

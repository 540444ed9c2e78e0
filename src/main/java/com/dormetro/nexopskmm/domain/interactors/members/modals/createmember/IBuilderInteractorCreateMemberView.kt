package com.dormetro.nexopskmm.domain.interactors.members.modals.createmember

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

/**
 * Builder interface for constructing an [IInteractorCreateMemberView] step-by-step.
 *
 * Each `add*` method supplies one capability or dependency. Once all required
 * dependencies have been supplied, call [build] to produce the fully-configured
 * [IInteractorCreateMemberView] instance. Methods return `this` to allow fluent chaining.
 *
 * @see IInteractorCreateMemberView
 */
interface IBuilderInteractorCreateMemberView {

    /**
     * Configures the use case for creating a new member.
     *
     * @param repo Repository that handles the member creation request.
     * @return This builder instance for chaining.
     */
    fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorCreateMemberView

    /**
     * Configures the [IUseCaseLogEvent] forwarded to the tracking interactor,
     * enabling analytics and error reporting.
     *
     * @param repo Tracking events repository for the [IUseCaseLogEvent].
     * @return This builder instance for chaining.
     */
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorCreateMemberView

    /**
     * Configures the repository used to load validation rules from the app config.
     *
     * @param repo App-config repository implementation.
     * @return This builder instance for chaining.
     */
    fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorCreateMemberView

    /**
     * Assembles and returns the configured [IInteractorCreateMemberView].
     *
     * @return A fully-initialized [IInteractorCreateMemberView] ready for use.
     */
    fun build(): IInteractorCreateMemberView
}

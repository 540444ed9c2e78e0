/*
 * Fluent setup contract in which each add method returns the builder for chaining, and build
 * yields the members-view interactor once the members repository is added.
 */
package com.dormetro.nexopskmm.domain.interactors.members.accounts

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsMembersView {
    fun addMembersRepo(repo: IRepositoryMembers): IBuilderInteractorAccountsMembersView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsMembersView
    fun build(): IInteractorAccountsMembersView
}

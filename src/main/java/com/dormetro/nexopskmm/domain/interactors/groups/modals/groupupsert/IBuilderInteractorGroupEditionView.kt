/*
 * Declares the fluent setup contract for the group edition view's interactor. It has the same
 * repository methods as the addition builder, plus addGroupContext for the group being edited, and
 * each add method returns the builder for chaining.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorGroupEditionView {
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorGroupEditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorGroupEditionView
    fun addRepositorySignedURL(repo: IRepositorySignedURL): IBuilderInteractorGroupEditionView
    fun addRepositoryBlobStorage(repo: IRepositoryBlobStorage): IBuilderInteractorGroupEditionView
    fun addRepositoryCrashReporting(repo: IRepositoryCrashReporting): IBuilderInteractorGroupEditionView
    /**
     * Takes the group's id, name and color in one call; build() in
     * BuilderInteractorGroupEditionView throws if this was never called.
     */
    fun addGroupContext(id: Int, name: String, color: String): IBuilderInteractorGroupEditionView
    fun build(): IInteractorGroupEditionView
}

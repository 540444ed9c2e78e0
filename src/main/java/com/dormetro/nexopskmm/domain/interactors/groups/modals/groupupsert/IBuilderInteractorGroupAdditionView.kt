/*
 * Declares the fluent setup contract for the group addition view's interactor: each add method
 * takes one repository and returns the builder so calls can be chained, and build() yields the
 * finished IInteractorGroupAdditionView.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorGroupAdditionView {
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorGroupAdditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorGroupAdditionView
    fun addRepositorySignedURL(repo: IRepositorySignedURL): IBuilderInteractorGroupAdditionView
    fun addRepositoryBlobStorage(repo: IRepositoryBlobStorage): IBuilderInteractorGroupAdditionView
    fun addRepositoryCrashReporting(repo: IRepositoryCrashReporting): IBuilderInteractorGroupAdditionView
    /**
     * Call after the add methods; the shown implementation throws when the groups repository is
     * missing.
     */
    fun build(): IInteractorGroupAdditionView
}

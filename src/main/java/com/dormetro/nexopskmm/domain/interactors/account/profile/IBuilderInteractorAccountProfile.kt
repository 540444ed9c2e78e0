/*
 * Fluent builder contract for the account profile interactor: addEvent returns the builder so
 * calls chain into build.
 */
package com.dormetro.nexopskmm.domain.interactors.account.profile

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountProfile {
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountProfile
    fun build(): IInteractorAccountProfile
}

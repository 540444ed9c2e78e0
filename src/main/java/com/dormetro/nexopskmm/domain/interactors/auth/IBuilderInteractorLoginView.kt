/*
 * Login builder contract: both add methods return the builder, so they can be chained in any order
 * before build.
 */
package com.dormetro.nexopskmm.domain.interactors.auth

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorLoginView {
    fun addCredentials(repo: IRepositoryAuth): IBuilderInteractorLoginView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorLoginView
    fun build(): IInteractorLoginView
}

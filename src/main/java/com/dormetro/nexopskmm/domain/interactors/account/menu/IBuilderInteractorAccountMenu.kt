/*
 * Builder contract in which addEvent takes the tracking-events repository and returns the builder
 * for chaining, and build produces the interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.account.menu

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountMenu {
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountMenu

    fun build(): IInteractorAccountMenu
}

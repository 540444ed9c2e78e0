package com.dormetro.nexopskmm.domain.interactors.map

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

/**
 * Builder for [IInteractorMapView].
 *
 * Both [IRepositoryGroups] and [IRepositorySocketConnection] must be injected
 * before calling [build].
 */
interface IBuilderInteractorMapView {
    /**
     * Setters may be called in any order; calling one again replaces the earlier repository.
     */
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorMapView
    fun addRepositorySocket(repo: IRepositorySocketConnection): IBuilderInteractorMapView
    fun build(): IInteractorMapView
}

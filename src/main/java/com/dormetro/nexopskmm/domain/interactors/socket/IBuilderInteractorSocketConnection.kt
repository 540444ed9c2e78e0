/*
 * Builder contract for the socket interactor: addRepositorySocket returns the builder for
 * chaining, and build must come after it.
 */
package com.dormetro.nexopskmm.domain.interactors.socket

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

interface IBuilderInteractorSocketConnection {
    fun addRepositorySocket(repo: IRepositorySocketConnection): IBuilderInteractorSocketConnection
    fun build(): IInteractorSocketConnection
}

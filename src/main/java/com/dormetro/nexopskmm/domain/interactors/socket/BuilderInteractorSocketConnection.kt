/*
 * Assembles a socket interactor from one repository: addRepositorySocket stores it, and build
 * wraps that same instance in both a connection use case and a member-online use case, creating
 * new use cases on every call.
 */
package com.dormetro.nexopskmm.domain.interactors.socket

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import com.dormetro.nexopskmm.domain.usecases.socket.IUseCaseMemberOnlineSocket
import com.dormetro.nexopskmm.domain.usecases.socket.IUseCaseSocketConnection
import com.dormetro.nexopskmm.domain.usecases.socket.UseCaseMemberOnlineSocket
import com.dormetro.nexopskmm.domain.usecases.socket.UseCaseSocketConnection

class BuilderInteractorSocketConnection : IBuilderInteractorSocketConnection {

    private var repositorySocket: IRepositorySocketConnection? = null

    override fun addRepositorySocket(repo: IRepositorySocketConnection) = apply {
        repositorySocket = repo
    }

    override fun build(): IInteractorSocketConnection {
        // Calling build before addRepositorySocket fails here with an IllegalStateException
        // carrying the message below; a second addRepositorySocket simply replaces the stored
        // repository.
        val repo = checkNotNull(repositorySocket) {
            "Socket repository must be set before build()"
        }
        return InteractorSocketConnection(
            useCaseSocketConnection = UseCaseSocketConnection(repo),
            useCaseMemberOnlineSocket = UseCaseMemberOnlineSocket(repo),
        )
    }
}

/*
 * Collects a groups repository and a socket repository, then wires them into the use cases behind
 * InteractorMapView. Both setters must run before build, in either order; otherwise build fails at
 * once. The groups repository feeds both the group-list interactor and the single-group use case.
 */
package com.dormetro.nexopskmm.domain.interactors.map

import com.dormetro.nexopskmm.domain.interactors.groups.InteractorGetGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroups
import com.dormetro.nexopskmm.domain.usecases.socket.UseCaseMemberGeolocationSocket

internal class BuilderInteractorMapView : IBuilderInteractorMapView {

    private var repositoryGroups: IRepositoryGroups? = null
    private var repositorySocket: IRepositorySocketConnection? = null

    override fun addRepositoryGroups(repo: IRepositoryGroups): BuilderInteractorMapView {
        repositoryGroups = repo
        return this
    }

    override fun addRepositorySocket(repo: IRepositorySocketConnection): BuilderInteractorMapView {
        repositorySocket = repo
        return this
    }

    override fun build(): IInteractorMapView {
        // checkNotNull throws IllegalStateException with this message when addRepositoryGroups was
        // not called.
        val groups = checkNotNull(repositoryGroups) { "Repository must be set before build()" }
        val socket = checkNotNull(repositorySocket) { "Socket repository must be set before build()" }
        // Each build creates fresh use-case instances, so repeated builds share only the
        // repositories.
        return InteractorMapView(
            interactorGetGroups       = InteractorGetGroups(UseCaseGetGroups(groups)),
            useCaseGetGroup           = UseCaseGetGroup(groups),
            useCaseMemberGeolocationSocket = UseCaseMemberGeolocationSocket(socket),
        )
    }
}

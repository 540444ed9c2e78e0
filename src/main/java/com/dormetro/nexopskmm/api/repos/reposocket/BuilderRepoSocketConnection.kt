/*
 * Builds a RepoSocketConnection from a socket source and an auth-token provider supplied through
 * chained setters. Each add call stores its argument and returns the same builder, so the two can
 * come in either order, but build must come after both.
 */
package com.dormetro.nexopskmm.api.repos.reposocket

import com.dormetro.nexopskmm.api.socket.ISourceSocketConnection
import com.dormetro.nexopskmm.domain.repointerfaces.IGetAuthToken
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

class BuilderRepoSocketConnection: IBuilderRepoSocketConnection {

    private var socket: ISourceSocketConnection? = null
    private var auth: IGetAuthToken? = null

    override fun addSocket(socket: ISourceSocketConnection): BuilderRepoSocketConnection {
        this.socket = socket
        return this
    }

    override fun addAuth(auth: IGetAuthToken): BuilderRepoSocketConnection {
        this.auth = auth
        return this
    }

    override fun build(): IRepositorySocketConnection {

        // Throws IllegalStateException when either dependency is missing, so the non-null
        // assertions below cannot fail.
        checkNotNull(socket) { "Socket source must be set before build()" }
        checkNotNull(auth) { "Auth token provider must be set before build()" }

        return RepoSocketConnection(this.socket!!, auth!!)
    }
}

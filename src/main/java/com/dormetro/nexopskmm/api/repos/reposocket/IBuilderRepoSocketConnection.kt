/*
 * Declares the chained setters a socket-repository builder offers on top of the Builder contract,
 * whose build step yields an IRepositorySocketConnection.
 */
package com.dormetro.nexopskmm.api.repos.reposocket

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.socket.ISourceSocketConnection
import com.dormetro.nexopskmm.domain.repointerfaces.IGetAuthToken
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

interface IBuilderRepoSocketConnection: Builder<IRepositorySocketConnection> {

    /**
     * Returns the interface type; the concrete builder narrows this to itself.
     */
    fun addSocket(socket: ISourceSocketConnection): IBuilderRepoSocketConnection

    fun addAuth(auth: IGetAuthToken): IBuilderRepoSocketConnection
}

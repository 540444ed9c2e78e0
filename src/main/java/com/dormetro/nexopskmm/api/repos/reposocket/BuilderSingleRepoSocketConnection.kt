/*
 * Holds one shared socket repository, wired to a new SourceSocketConnection and a cached
 * auth-token provider from BuilderRepoAuth.
 */
package com.dormetro.nexopskmm.api.repos.reposocket

import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.socket.ISourceSocketConnection
import com.dormetro.nexopskmm.api.socket.SourceSocketConnection
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

object BuilderSingleRepoSocketConnection {

    /**
     * Created on first access only; lazy's default synchronized mode gives concurrent first
     * readers the same instance.
     */
    val instance: IRepositorySocketConnection by lazy {
        BuilderRepoSocketConnection()
            .addSocket(SourceSocketConnection())
            .addAuth(BuilderRepoAuth()
                .addCache()
                .build()
            )
            .build()
    }

}

/*
 * Assembles a blob storage repository around a server connection. The server is created in
 * addServer and used by build, so addServer must run first. Each setter returns the builder, so
 * the calls can be chained.
 */
package com.dormetro.nexopskmm.api.repos.repoblobstorage

import com.dormetro.nexopskmm.api.servers.serverblobstorage.IServerBlobStorage
import com.dormetro.nexopskmm.api.servers.serverblobstorage.ServerBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage

class BuilderRepoBlobStorage: IBuilderRepoBlobStorage {
    private var server: IServerBlobStorage? = null

    override fun addServer(): IBuilderRepoBlobStorage {
        server = ServerBlobStorage.build()
        return this
    }

    override fun build(): IRepositoryBlobStorage {
        // If addServer was skipped, checkNotNull throws IllegalStateException with this message
        // instead of building a repository without a server.
        val server = checkNotNull(server) { "blobstorage server must be configured before build()" }
        return RepoBlobStorage(serverBlobStorage = server)
    }
}

/*
 * Assembles an IRepositoryWaypoints by creating a waypoint server in addServer, then wrapping it
 * in RepoWaypoints in build; addServer must come first.
 */
package com.dormetro.nexopskmm.api.repos.repowaypoint

import com.dormetro.nexopskmm.api.servers.serverwaypoint.IServerWaypoint
import com.dormetro.nexopskmm.api.servers.serverwaypoint.ServerWaypoint
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryWaypoints

class BuilderRepoWaypoints : IBuilderRepoWaypoints {
    private var server: IServerWaypoint? = null

    override fun addServer(): IBuilderRepoWaypoints {
        server = ServerWaypoint.build()
        return this
    }

    /**
     * checkNotNull throws IllegalStateException with this message when addServer was never called.
     */
    override fun build(): IRepositoryWaypoints =
            RepoWaypoints(checkNotNull(server) { "Waypoints server must be configured before build()" })
}

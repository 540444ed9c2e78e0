/*
 * Declares the builder contract for a waypoint repository, where addServer returns the builder so
 * it can be chained before build.
 */
package com.dormetro.nexopskmm.api.repos.repowaypoint

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryWaypoints

interface IBuilderRepoWaypoints : Builder<IRepositoryWaypoints> {
    fun addServer(): IBuilderRepoWaypoints
}

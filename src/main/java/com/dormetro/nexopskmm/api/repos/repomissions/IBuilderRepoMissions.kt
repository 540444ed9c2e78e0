/*
 * Builder contract for the missions repository, with a chainable step that configures its server.
 */
package com.dormetro.nexopskmm.api.repos.repomissions

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMissions

interface IBuilderRepoMissions : Builder<IRepositoryMissions> {
    fun addServer(): IBuilderRepoMissions
}

/*
 * Builder contract for the groups repository, where addServer returns the builder so it can be
 * chained before build().
 */
package com.dormetro.nexopskmm.api.repos.repogroups.tetra

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

interface IBuilderRepoGroups : Builder<IRepositoryGroups> {
    fun addServer(): IBuilderRepoGroups
}

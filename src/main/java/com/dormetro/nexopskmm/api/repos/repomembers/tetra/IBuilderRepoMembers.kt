package com.dormetro.nexopskmm.api.repos.repomembers.tetra

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

/**
 * Builder: configures the server, then builds [IRepositoryMembers].
 * [build] fails if [addServer] was not called first.
 */
interface IBuilderRepoMembers: Builder<IRepositoryMembers> {
    /**
     * Returns a builder so calls chain, as in addServer().build().
     */
    fun addServer(): IBuilderRepoMembers
}

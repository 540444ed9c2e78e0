/*
 * Builder contract for the live-health repository; addServer() returns the builder, so it chains
 * straight into build().
 */
package com.dormetro.nexopskmm.api.repos.repohealthlive

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive

interface IBuilderRepoHealthLive : Builder<IRepositoryHealthLive> {
    fun addServer(): IBuilderRepoHealthLive
}

/*
 * Builder contract for the device repository that requires the server to be added before build().
 */
package com.dormetro.nexopskmm.api.repos.repodevices.tetra

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

interface IBuilderRepoDevices: Builder<IRepositoryDevices> {
    fun addServer(): IBuilderRepoDevices
}

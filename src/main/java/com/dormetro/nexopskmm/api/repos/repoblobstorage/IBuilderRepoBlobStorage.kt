/*
 * Builder contract for blob storage repositories, adding a server-configuration step to the
 * generic Builder.
 */
package com.dormetro.nexopskmm.api.repos.repoblobstorage

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage

interface IBuilderRepoBlobStorage: Builder<IRepositoryBlobStorage> {
    fun addServer(): IBuilderRepoBlobStorage
}

/*
 * Patches a device by handing the request to the repository and returning its response unchanged,
 * and errors thrown there are not caught here.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class UseCasePatchDevice(
    private val repository: IRepositoryDevices
) : IUseCasePatchDevice {
    override suspend operator fun invoke(request: EntityDevices.Patch.Request) : EntityDevices.Patch.Response {
        return repository.patchDevice(request)
    }
}

/*
 * Fetches one device by forwarding the request to the devices repository and returning its
 * response as it is, with no added checks.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class UseCaseGetDevice(
    private val repository: IRepositoryDevices
) : IUseCaseGetDevice {
    override suspend fun invoke(request: EntityDevices.GetById.Request) : EntityDevices.GetById.Response {
        return repository.getDevice(request)
    }
}

/*
 * Deletes a device by passing the request straight to the devices repository, and any exception
 * thrown there reaches the caller unchanged.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class UseCaseDeleteDevice(
    private val repository: IRepositoryDevices
) : IUseCaseDeleteDevice {
    override suspend operator fun invoke(request: EntityDevices.Delete.Request) {
        repository.deleteDevice(request)
    }
}

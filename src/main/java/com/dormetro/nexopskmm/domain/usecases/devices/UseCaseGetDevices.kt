/*
 * Fetches the device list by forwarding to the repository; this is the kind of getter
 * DevicesPaginationHelper calls once per page through its fetch lambda.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class UseCaseGetDevices(
    private val repository: IRepositoryDevices
) : IUseCaseGetDevices {
    override suspend operator fun invoke(request: EntityDevices.Get.Request): EntityDevices.Get.Response {
        return repository.getDevices(request)
    }
}

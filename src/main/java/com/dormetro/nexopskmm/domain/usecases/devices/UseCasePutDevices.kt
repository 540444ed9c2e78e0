/*
 * Puts devices by forwarding the request to the repository and returning its response, and nothing
 * is validated or caught on the way.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class UseCasePutDevices(
    private val repository: IRepositoryDevices
) : IUseCasePutDevices {
    override suspend operator fun invoke(request: EntityDevices.Put.Request): EntityDevices.Put.Response {
        return repository.putDevices(request)
    }
}

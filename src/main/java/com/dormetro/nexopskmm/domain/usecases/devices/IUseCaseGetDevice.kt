/*
 * Declares a suspend call that fetches one device from a GetById request.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IUseCaseGetDevice {
    suspend operator fun invoke(request: EntityDevices.GetById.Request): EntityDevices.GetById.Response
}

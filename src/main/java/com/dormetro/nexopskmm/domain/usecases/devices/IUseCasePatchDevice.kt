/*
 * Declares a suspend call that patches a device and returns the patch response.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IUseCasePatchDevice {
    suspend operator fun invoke(request: EntityDevices.Patch.Request): EntityDevices.Patch.Response
}

/*
 * Declares a suspend call that deletes a device and returns nothing.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IUseCaseDeleteDevice {
    suspend operator fun invoke(request: EntityDevices.Delete.Request)
}

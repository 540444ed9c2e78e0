/*
 * Declares a suspend call that sends a Put request for devices and returns its response.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IUseCasePutDevices {
    suspend operator fun invoke(request: EntityDevices.Put.Request): EntityDevices.Put.Response
}

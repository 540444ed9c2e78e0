/*
 * Declares a suspend call that fetches a list of devices for a Get request.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IUseCaseGetDevices {
    suspend operator fun invoke(request: EntityDevices.Get.Request): EntityDevices.Get.Response
}

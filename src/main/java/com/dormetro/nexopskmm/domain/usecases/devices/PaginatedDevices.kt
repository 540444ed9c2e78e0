/*
 * Extension that wraps this getter in a new DevicesPaginationHelper, each with separate state.
 */
package com.dormetro.nexopskmm.domain.usecases.devices

fun IUseCaseGetDevices.paginationHelper(): DevicesPaginationHelper = DevicesPaginationHelper(this)

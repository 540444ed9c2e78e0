/*
 * Declares a synchronous call that returns the app version as a string.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

interface IUseCaseGetAppVersion {
    fun invoke(): String
}

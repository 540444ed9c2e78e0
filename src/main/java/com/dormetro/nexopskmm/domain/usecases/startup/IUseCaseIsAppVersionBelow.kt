/*
 * Declares an operator call that tells whether one version string is below another.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

interface IUseCaseIsAppVersionBelow {
    operator fun invoke(currentVersion: String, targetVersion: String): Boolean
}

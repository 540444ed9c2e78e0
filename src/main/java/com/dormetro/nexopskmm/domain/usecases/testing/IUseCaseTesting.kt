/*
 * Suspending contract that produces one string per call.
 */
package com.dormetro.nexopskmm.domain.usecases.testing

interface IUseCaseTesting {
    suspend fun execute(): String
}

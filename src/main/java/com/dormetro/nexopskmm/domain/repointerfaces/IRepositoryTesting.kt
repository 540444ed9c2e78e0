/*
 * Declares one suspending execute call that returns a string.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

interface IRepositoryTesting {
    suspend fun execute(): String
}

/*
 * Checks that the testing interactor returns whatever its repository's execute answers, with one
 * call to execute per request. Built without a repository, it returns an empty string.
 */
package com.dormetro.nexopskmm.domain.interactors.testing

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTesting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TestingTest {

    @Test
    fun serverResponseComesFromTheGivenRepository() = runBlocking {
        val calls = mutableListOf<String>()
        val repo = object : IRepositoryTesting {
            // Each call returns a numbered response and records it, so the results show one
            // execute for each interactor call.
            override suspend fun execute(): String = "response ${calls.size + 1}".also { calls += it }
        }
        val interactor = BuilderInteractorTesting().addTesting(repo).build()

        assertEquals("response 1", interactor.executeTestingServerResponse())
        assertEquals("response 2", interactor.executeTestingServerResponse())
        assertEquals("", BuilderInteractorTesting().build().executeTestingServerResponse())
    }
}

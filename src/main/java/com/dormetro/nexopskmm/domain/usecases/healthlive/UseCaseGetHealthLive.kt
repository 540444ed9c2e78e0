/*
 * Fetches the live health entity by delegating straight to the injected repository, adding no
 * logic of its own.
 */
package com.dormetro.nexopskmm.domain.usecases.healthlive

import com.dormetro.nexopskmm.domain.entities.EntityHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive
import kotlin.coroutines.cancellation.CancellationException

class UseCaseGetHealthLive(
    private val repository: IRepositoryHealthLive,
) : IUseCaseGetHealthLive {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend operator fun invoke(): EntityHealthLive {
        return repository.getHealthLive()
    }
}

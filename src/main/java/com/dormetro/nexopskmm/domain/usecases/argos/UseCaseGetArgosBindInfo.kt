/*
 * Returns Argos bind info by forwarding straight to the injected repository.
 */
package com.dormetro.nexopskmm.domain.usecases.argos

import com.dormetro.nexopskmm.domain.entities.EntityArgos
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos
import kotlin.coroutines.cancellation.CancellationException

class UseCaseGetArgosBindInfo(
    private val repository: IRepositoryArgos
) : IUseCaseGetArgosBindInfo {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend operator fun invoke(): EntityArgos.BindInfo {
        // Nothing is cached or mapped: each call reaches the repository, and its errors propagate
        // unchanged.
        return repository.getBindInfo()
    }
}

package com.dormetro.nexopskmm.domain.usecases.testing

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTesting

class UseCaseTesting(
    private val repo: IRepositoryTesting
) : IUseCaseTesting {

    /**
     * Direct delegate; the repository's answer and its errors reach the caller unchanged.
     */
    override suspend fun execute(): String = repo.execute()
}

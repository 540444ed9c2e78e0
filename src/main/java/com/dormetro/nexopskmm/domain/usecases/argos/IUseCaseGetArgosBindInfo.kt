package com.dormetro.nexopskmm.domain.usecases.argos

import com.dormetro.nexopskmm.domain.entities.EntityArgos
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IUseCaseGetArgosBindInfo {
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(): EntityArgos.BindInfo
}

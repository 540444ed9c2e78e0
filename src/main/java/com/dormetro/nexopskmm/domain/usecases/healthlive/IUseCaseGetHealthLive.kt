package com.dormetro.nexopskmm.domain.usecases.healthlive

import com.dormetro.nexopskmm.domain.entities.EntityHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IUseCaseGetHealthLive {
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(): EntityHealthLive
}

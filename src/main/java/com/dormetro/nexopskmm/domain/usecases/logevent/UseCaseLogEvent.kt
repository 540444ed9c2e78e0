package com.dormetro.nexopskmm.domain.usecases.logevent

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

class UseCaseLogEvent(
    private val repo: IRepositoryTrackingEvents,
) : IUseCaseLogEvent {

    override fun invoke(section: String, screen: String, parameters: Map<String, Any?>) {
        // Event name is "<section>_<screen>", or just the section when no screen is given
        val trackingScreen = if (screen.isNotEmpty()) "${section}_${screen}" else section
        // Parameters are passed on as given; e.g. section "home", screen "list" gives "home_list".
        repo.logEvent(trackingScreen, parameters)
    }
}

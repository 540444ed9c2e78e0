package com.dormetro.nexopskmm.domain.interactors.tracking

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

/** A tracking repository that keeps each event it is given, as (name, parameters). */
class RecordingTracking : IRepositoryTrackingEvents {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    var context: Any? = null

    override fun logEvent(name: String, parameters: Map<String, Any?>) {
        events += name to parameters
    }

    override fun setUserId(id: String) {}

    override fun startUpContext(context: Any?) {
        this.context = context
    }
}

/*
 * Declares non-suspending event logging, user id setting and start-up context.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

interface IRepositoryTrackingEvents {
    fun logEvent(name: String, parameters: Map<String, Any?>)
    fun setUserId(id: String)
    fun startUpContext(context: Any?)
}

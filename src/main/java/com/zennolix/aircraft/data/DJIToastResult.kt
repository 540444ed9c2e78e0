package com.zennolix.aircraft.data

/** A toast raised by a view model: whether its operation succeeded, and its message. */
data class DJIToastResult(val isSuccess: Boolean, val msg: String? = null)

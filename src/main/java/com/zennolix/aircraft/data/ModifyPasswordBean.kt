package com.zennolix.aircraft.data

/** The password now held and the one to replace it with. */
data class ModifyPasswordBean(val currentPassword: String, val newPassword: String)

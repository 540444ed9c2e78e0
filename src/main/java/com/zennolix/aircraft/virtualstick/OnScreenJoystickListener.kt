/*
 * Callback taking an OnScreenJoystick and two floats, pX and pY.
 */
package com.zennolix.aircraft.virtualstick

interface OnScreenJoystickListener {
    fun onTouch(joystick: OnScreenJoystick, pX: Float, pY: Float)
}

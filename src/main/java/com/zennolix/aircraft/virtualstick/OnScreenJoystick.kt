/*
 * onTouchEvent sets pX and pY from each touch and notifies the listener; invalidate then lets
 * onDraw place the knob from the same two fields.
 */
package com.zennolix.aircraft.virtualstick

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zennolix.R
import kotlin.math.min

/**
 * A stick on the screen: reports the knob's position to its [OnScreenJoystickListener] with pX
 * (right positive) and pY (up positive) between -1 and 1; released, it springs back to 0, 0.
 */
class OnScreenJoystick(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val pad = context.getDrawable(R.mipmap.joystick_bg)
    private val knob = context.getDrawable(R.mipmap.joystick)
    private var listener: OnScreenJoystickListener? = null
    private var pX = 0f
    private var pY = 0f

    fun setJoystickListener(listener: OnScreenJoystickListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        val knobRadius = radius / 3
        // The knob travels radius minus knobRadius, so at pX 1 its edge meets the pad's edge: with
        // radius 100 and knobRadius 33.3, cx lies 66.7 right of center.
        val cx = width / 2f + pX * (radius - knobRadius)
        val cy = height / 2f - pY * (radius - knobRadius)
        pad?.setBounds((width / 2f - radius).toInt(), (height / 2f - radius).toInt(), (width / 2f + radius).toInt(), (height / 2f + radius).toInt())
        pad?.draw(canvas)
        knob?.setBounds((cx - knobRadius).toInt(), (cy - knobRadius).toInt(), (cx + knobRadius).toInt(), (cy + knobRadius).toInt())
        knob?.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val radius = min(width, height) / 2f
        // A zero radius before layout would divide by zero below.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL || radius <= 0f) {
            pX = 0f
            pY = 0f
        } else {
            // Scaled by the full radius and clamped per axis: in a 200 by 200 view a touch at 150,
            // 50 gives 0.5, 0.5, and any far corner gives 1, 1.
            pX = ((event.x - width / 2f) / radius).coerceIn(-1f, 1f)
            pY = ((height / 2f - event.y) / radius).coerceIn(-1f, 1f)
        }
        invalidate()
        listener?.onTouch(this, pX, pY)
        return true
    }
}

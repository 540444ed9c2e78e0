package com.zennolix.aircraft.util.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The number picker's wheel, as the numpicker layouts name it. */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)

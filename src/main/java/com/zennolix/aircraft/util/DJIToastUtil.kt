package com.zennolix.aircraft.util

import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.DJIToastResult

/** The one toast LiveData that every DJIViewModel hands out. */
object DJIToastUtil {
    val dJIToastLD = MutableLiveData<DJIToastResult>()
}

/*
 * Base view model that gives each subclass a log tag from LogUtils and returns DJIToastUtil's
 * toast LiveData rather than holding its own.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import dji.v5.utils.common.LogUtils

open class DJIViewModel : ViewModel() {
    val logTag: String = LogUtils.getTag(this)
    fun getToastResult(): MutableLiveData<DJIToastResult> {
        return DJIToastUtil.dJIToastLD
    }

}

package com.zennolix.aircraft.models

import android.util.Log
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

/** A callback that tells how [what] went through the view models' toast. */
internal fun toastCallback(what: String, then: () -> Unit = {}) = object : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        DJIToastUtil.dJIToastLD.postValue(DJIToastResult(true, "$what: success"))
        then()
    }

    override fun onFailure(error: IDJIError) = DJIToastUtil.dJIToastLD.postValue(DJIToastResult(false, "$what: $error"))
}

/** A callback that only logs a failure of [what]. */
internal fun DJIViewModel.logged(what: String) = object : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {}
    override fun onFailure(error: IDJIError) {
        Log.e(logTag, "$what: ${error.description()}")
    }
}

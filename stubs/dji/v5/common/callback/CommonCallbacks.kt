// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.callback.CommonCallbacks, the SDK's callback
// interfaces) for running on the JVM.
package dji.v5.common.callback

import dji.v5.common.error.IDJIError

class CommonCallbacks {
    interface CompletionCallback {
        fun onSuccess()
        fun onFailure(error: IDJIError)
    }

    interface CompletionCallbackWithParam<T> {
        fun onSuccess(t: T)
        fun onFailure(error: IDJIError)
    }

    interface CompletionCallbackWithProgress<T> {
        fun onProgressUpdate(progress: T)
        fun onSuccess()
        fun onFailure(error: IDJIError)
    }

    /** Hears each change of a key's value (KeyManager.listen). */
    fun interface KeyListener<T> {
        fun onValueChange(oldValue: T?, newValue: T?)
    }
}

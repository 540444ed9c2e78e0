// Stand-in for the DJI Mobile SDK v5 (the media manager of MediaDataCenter) for running on the JVM:
// it keeps whether media management is enabled and the XMP custom info it is given.
package dji.v5.manager.datacenter.media

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError

class MediaManager internal constructor() {
    @Volatile
    var isEnabled: Boolean = false
        private set

    /** The files of the camera's storage last pulled; none before any pull. */
    @Volatile
    var mediaFileListData: MediaFileListData = MediaFileListData()
        internal set

    @Volatile
    private var xmpCustomInfo: String? = null

    fun enable(callback: CommonCallbacks.CompletionCallback) {
        isEnabled = true
        callback.onSuccess()
    }

    fun disable(callback: CommonCallbacks.CompletionCallback) {
        isEnabled = false
        callback.onSuccess()
    }

    fun setMediaFileXMPCustomInfo(info: String, callback: CommonCallbacks.CompletionCallback) {
        xmpCustomInfo = info
        callback.onSuccess()
    }

    /** The info last set, or a failure when none was set. */
    fun getMediaFileXMPCustomInfo(callback: CommonCallbacks.CompletionCallbackWithParam<String>) {
        val info = xmpCustomInfo
        if (info == null) {
            callback.onFailure(StandInError(ErrorType.COMMON, "NO_VALUE", "No XMP custom info has been set"))
        } else {
            callback.onSuccess(info)
        }
    }
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.datacenter.MediaDataCenter, here only its
// media manager) for running on the JVM.
package dji.v5.manager.datacenter

import dji.v5.manager.datacenter.media.MediaManager

class MediaDataCenter private constructor() {
    val mediaManager: MediaManager = MediaManager()

    companion object {
        private val instance = MediaDataCenter()

        @JvmStatic
        fun getInstance(): MediaDataCenter = instance
    }
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.datacenter.MediaDataCenter: its media,
// camera stream, live stream and video stream managers) for running on the JVM.
package dji.v5.manager.datacenter

import dji.v5.manager.datacenter.camera.CameraStreamManager
import dji.v5.manager.datacenter.livestream.LiveStreamManager
import dji.v5.manager.datacenter.media.MediaManager
import dji.v5.manager.datacenter.video.VideoStreamManager

class MediaDataCenter private constructor() {
    val mediaManager: MediaManager = MediaManager()
    val cameraStreamManager: CameraStreamManager = CameraStreamManager()
    val liveStreamManager: LiveStreamManager = LiveStreamManager()
    val videoStreamManager: VideoStreamManager = VideoStreamManager()

    companion object {
        private val instance = MediaDataCenter()

        @JvmStatic
        fun getInstance(): MediaDataCenter = instance
    }
}

// Stand-in for the DJI Mobile SDK v5 (the media types of dji.v5.manager.datacenter.media) for
// running on the JVM: plain holders of what they are given.
package dji.v5.manager.datacenter.media

class MediaFile(val fileIndex: Int = 0, val fileName: String = "")

class MediaFileListData(val data: List<MediaFile> = emptyList())

enum class MediaFileListState

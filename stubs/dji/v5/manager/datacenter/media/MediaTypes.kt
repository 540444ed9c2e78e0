// Stand-in for the DJI Mobile SDK v5 (the media types of dji.v5.manager.datacenter.media) for
// running on the JVM. The code names no member of these types.
package dji.v5.manager.datacenter.media

class MediaFile

class MediaFileListData

enum class MediaFileListState

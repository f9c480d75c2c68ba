// Stand-in for expo-video (expo.modules.video.records): the records the app's video tables bind.
package expo.modules.video.records

import android.net.Uri
import expo.modules.video.enums.ContentType
import media.TrackFormat

class VideoMetadata {
    var title: String? = null
    var artist: String? = null
    var artwork: Uri? = null
}

class VideoSize {
    var width: Int = 0
    var height: Int = 0
}

class DRMOptions {
    var licenseServer: String? = null
    var headers: Map<String, String>? = null
}

class VideoSource {
    var uri: Uri? = null
    var drm: DRMOptions? = null
    var metadata: VideoMetadata? = null
    var headers: Map<String, String>? = null
    var useCaching: Boolean = false
    var contentType: ContentType = ContentType.AUTO
}

class VideoThumbnailOptions {
    var maxWidth: Int? = null
    var maxHeight: Int? = null
}

enum class VideoRange { SDR, HDR }

class VideoTrack {
    var id: String = ""
    var url: Uri? = null
    var size: VideoSize = VideoSize()
    var mimeType: String? = null
    var isSupported: Boolean = true
    var bitrate: Int? = null
    var averageBitrate: Int? = null
    var peakBitrate: Int? = null
    var frameRate: Float? = null
    var videoRange: VideoRange = VideoRange.SDR
    var format: TrackFormat? = null
}

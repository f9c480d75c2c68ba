// Stand-in for expo-video (expo.modules.video.enums): the content type of a video source.
package expo.modules.video.enums

enum class ContentType { AUTO, PROGRESSIVE, HLS, DASH, SMOOTH_STREAMING }

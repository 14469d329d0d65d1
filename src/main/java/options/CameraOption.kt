package options

/** What the camera screen takes: a photo or a video. */
enum class CameraOption {
    Photo,
    Video,
}

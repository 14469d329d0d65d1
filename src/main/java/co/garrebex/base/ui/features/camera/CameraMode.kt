package co.garrebex.base.ui.features.camera

/**
 * The flash choices of the camera's top bar: [Off], [On] and [Auto] for a picture, [Off] and
 * [Always] (the torch) for a video.
 */
enum class CameraMode {
    Off,
    On,
    Auto,
    Always,
}

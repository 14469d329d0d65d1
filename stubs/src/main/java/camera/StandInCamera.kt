// Stands in for the phone's camera hardware, which CameraX can't reach here (no camera service on
// this machine or under Robolectric): one lens that sees a plain scene, a solid colour tests may
// set, and takes pictures of it as JPEG files. camposer's CameraState (stubs) falls back to it when
// CameraX finds no camera, and hands it the settings the preview applies.
package camera

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The device's camera: what its lens sees, the settings it was last given, the pictures taken. */
object StandInCamera {
    /** The colour (ARGB) the lens sees; each picture is this colour. */
    @Volatile
    var scene: Int = DEFAULT_SCENE

    /** Whether the lens points at the screen side (front camera) rather than away from it. */
    @Volatile
    var front: Boolean = false

    /** The flash mode for the next picture, as CameraX's ImageCapture flash constant. */
    @Volatile
    var flashMode: Int = 2

    /** Whether the torch (the flash kept on) is lit. */
    @Volatile
    var torch: Boolean = false

    /** The zoom ratio the lens is set to, within [MIN_ZOOM]..[MAX_ZOOM]. */
    @Volatile
    var zoomRatio: Float = MIN_ZOOM

    /** Each picture taken: its file and the flash mode it was taken with. */
    val pictures: MutableList<Picture> = CopyOnWriteArrayList()

    /** One picture taken. */
    class Picture(val file: File, val flashMode: Int, val zoomRatio: Float)

    /** Takes a picture of the scene into [file] (JPEG, [WIDTH] x [HEIGHT]). */
    fun capture(file: File) {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(scene)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        pictures += Picture(file, flashMode, zoomRatio)
    }

    /** Back to a fresh device: the default scene and settings, no pictures. */
    fun reset() {
        scene = DEFAULT_SCENE
        front = false
        flashMode = 2
        torch = false
        zoomRatio = MIN_ZOOM
        pictures.clear()
    }

    const val WIDTH = 640
    const val HEIGHT = 480
    const val MIN_ZOOM = 1f
    const val MAX_ZOOM = 4f
    private const val DEFAULT_SCENE = 0xFF6A8CAF.toInt()
}

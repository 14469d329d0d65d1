package app.camera2

import O0.o_2
import android.graphics.Bitmap

/**
 * Bitmap listeners that do nothing with the bitmap they receive.
 */
class BitmapListener(private val kind: Int) : (Bitmap, o_2?, Int) -> Unit {

    override fun invoke(bitmap: Bitmap, composer: o_2?, changed: Int) {
        // Both kinds ignore all arguments. The shared instances differ only in kind.
        if (kind == 0) {
        } else {
        }
    }

    companion object {
        @JvmField
        val ON_IMAGE_CAPTURED = BitmapListener(0)

        @JvmField
        val ON_IMAGE_SAVED = BitmapListener(1)
    }
}

package oe

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Shrunk drawable helper that the result's save step calls: core-ktx's [toBitmap]. */
object F_2 {
    @JvmStatic
    fun B(drawable: Drawable): Bitmap = drawable.toBitmap()
}

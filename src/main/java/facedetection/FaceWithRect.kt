/*
 * Pairs an id with a cropped image and the face box in pixels of the source bitmap.
 */
package facedetection

import android.graphics.Bitmap
import android.graphics.Rect

data class FaceWithRect(
    val id: Long,
    val image: Bitmap,
    val rect: Rect
)

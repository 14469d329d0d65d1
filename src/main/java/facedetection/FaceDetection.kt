/*
 * Holds one raw model detection: a box in fractions of the model input, its confidence and its
 * class label.
 */
package facedetection

import android.graphics.RectF

data class FaceDetection(
    val face: RectF,
    val confidence: Float,
    val label: String
)

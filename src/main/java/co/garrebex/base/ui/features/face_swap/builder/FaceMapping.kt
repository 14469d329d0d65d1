/*
 * Pairs a detected template face with the chosen user face path, or null.
 */
package co.garrebex.base.ui.features.face_swap.builder

import facedetection.FaceWithRect

data class FaceMapping(
    val templateFace: FaceWithRect,
    val userFace: String?
)

/*
 * Upscale action holding a scale, the input image and its size.
 */
package co.garrebex.base.ui.features.ai_editor

import android.util.Size

data class Upscale(val scale: Float, val inputImage: String, val inputImageSize: Size) : EditorAction()

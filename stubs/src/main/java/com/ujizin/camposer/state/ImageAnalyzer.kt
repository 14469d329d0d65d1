// Stands in for camposer's ImageAnalyzer (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/** Hands each preview frame to [analyze]; the receiver closes the frame. */
class ImageAnalyzer(private val analyze: (ImageProxy) -> Unit) {
    internal val analyzer = ImageAnalysis.Analyzer { image -> analyze(image) }
}

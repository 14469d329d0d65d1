package x1

import androidx.compose.ui.layout.ContentScale

/** Shrunk `ContentScale.Companion`: a Crop, b Fit, d FillWidth. */
object i_2 {
    val a: ContentScale = ContentScale.Crop
    val b: ContentScale = ContentScale.Fit
    val d: ContentScale = ContentScale.FillWidth
}

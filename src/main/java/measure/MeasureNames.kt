package measure

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

/** A layout's measure policy under the name image to image's photo settings use. */
typealias MeasureRule = MeasurePolicy

/** The content scales the photo settings draw the photo with. */
object ContentScales {
    @JvmField
    val crop: ContentScale = ContentScale.Crop
}

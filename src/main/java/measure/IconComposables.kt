package measure

import androidx.compose.ui.layout.ContentScale

/** The content scale the before/after comparison draws its before image with. */
object IconComposables {
    // The shrunk name says "fill": ContentScale's only scale that fills both sides is FillBounds.
    @JvmField
    val fill: ContentScale = ContentScale.FillBounds
}

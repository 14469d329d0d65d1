package app.art.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import image.ImageRequestState
import imageloader.ImageFactory
import measure.IconComposables

/**
 * Renders either the before image or a labelled text section, chosen by case index.
 */
class PhotoSectionContent(
    val captured: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * In the else branch p1 is a scope used only for its type, p2 is the Composer and p3 holds the
     * changed flags. Case 0 passes p3 through only as a type check.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val image = captured as ImageRequestState
                // The scope is cast and otherwise unused. A scope of another type makes this throw
                // ClassCastException.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Int).javaClass
                ImageFactory.imageTextRow(
                    image,
                    "Before Image",
                    androidx.compose.foundation.layout.c_2.c,
                    null,
                    IconComposables.fill,
                    0.0f,
                    null,
                    composer,
                    432,
                    104,
                )
                return Unit
            }
            // The other cases are in PhotoSectionContentUnbuilt.kt, out of the build.
        }
        return Unit
    }
}

package uimodifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * Compose UI's modifiers and alignments under the names image to image's photo settings
 * (BaseDecoder.ImageToImageScreen) use.
 */

/** A modifier chain. */
typealias ModifierChain = Modifier

/** A box's content alignment. */
typealias BoxAlignment = Alignment

/** The empty modifier. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}

/** `materializeModifier`: the modifier of a node emitted by hand. */
typealias ModifierComposition = ui.ModifierMaterializer

/** The alignments the photo settings place their column, boxes and close button with. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val topCenter: Alignment = Alignment.TopCenter

    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val center: Alignment = Alignment.Center
}

package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Compose UI roots under the names the face-swap builder's decompiled content uses.

/** The empty Modifier every chain starts from. */
object ModifierRoot {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

/** The alignments the builder's columns, boxes and rows use. */
object Alignments {
    /** A Column's default, `Alignment.Start`. */
    @JvmField
    val columnHorizontal: Alignment.Horizontal = Alignment.Start

    /** The builder's boxes centre their content (the preview, the (+) button's icon). */
    @JvmField
    val boxContent: Alignment = Alignment.Center

    /** The row of the (+) button and the user faces, centred vertically. */
    @JvmField
    val rowVertical: Alignment.Vertical = Alignment.CenterVertically
}

/** `materializeModifier`: the modifier of a node emitted by hand. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = a1.a_2.c(composer, modifier)
}

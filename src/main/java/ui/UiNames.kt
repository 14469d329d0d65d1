package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** Compose UI's `Alignment` under the readable name the decompiled bodies import. */
typealias Alignment = androidx.compose.ui.Alignment

/** Compose UI's `Modifier` under the readable name the decompiled bodies import. */
typealias Modifier = androidx.compose.ui.Modifier

/** The `Modifier` companion: [INSTANCE] is the empty Modifier. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Compose UI's `ComposedModifierKt`, as the decompiled bodies call it. */
object ComposedModifier {
    /** [modifier] with its composed parts resolved in [composer] (`materializeModifier`), for a node. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}

// Compose UI roots under the names the face-swap builder's decompiled content uses.

/** The empty Modifier every chain starts from. */
object ModifierRoot {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** The alignments the builder's columns, boxes and rows use. */
object Alignments {
    /** A Column's default, `androidx.compose.ui.Alignment.Start`. */
    @JvmField
    val columnHorizontal: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    /** The builder's boxes centre their content (the preview, the (+) button's icon). */
    @JvmField
    val boxContent: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center

    /** The row of the (+) button and the user faces, centred vertically. */
    @JvmField
    val rowVertical: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}

/** `materializeModifier`: the modifier of a node emitted by hand. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = a1.a_2.c(composer, modifier)
}

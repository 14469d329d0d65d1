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

package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose UI's `ComposedModifierKt` under its shrunk name; only the members called. */
object a_2 {
    /** [modifier] with its composed parts resolved in [composer] (`materializeModifier`), for a node. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

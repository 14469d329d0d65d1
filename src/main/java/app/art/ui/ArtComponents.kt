package app.art.ui

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import co.garrebex.base.data.api.model.art.ArtStyle

/** The art screens' shared composables as the decompiled sheets call them, with the composer by hand. */
object ArtComponents {
    /** [ArtStylePicker]; [onTap] (a compiled Function1) gets the tapped style, a null [onSelected] keeps its default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ArtStylePicker(
        modifier: Modifier,
        styles: List<*>?,
        selected: ArtStyle?,
        isPremiumUser: Boolean,
        onSelected: Function1<Any?, Any?>?,
        canFreeUsePremiumStyle: Map<*, *>,
        onTap: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call(changed) {
            app.art.ui.ArtStylePicker(
                modifier, styles.orEmpty() as List<ArtStyle>, selected, isPremiumUser, { onSelected?.invoke(it) },
                canFreeUsePremiumStyle as Map<Int, Boolean>, { onTap(it) }
            )
        }
    }
}

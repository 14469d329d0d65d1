package a

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Compose UI's `StringResources_androidKt` under its shrunk name; only the members called. */
object a_2 {
    /** `stringResource(id)`, read in [composer]. */
    @JvmStatic
    fun w(id: Int, composer: Composer): String = composer.call { stringResource(id) }
}

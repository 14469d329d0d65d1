package resources

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Compose UI's string resources, as the decompiled bodies call them. */
object StringResources {
    /** `stringResource(id)`, read in [composer]. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composer.call { stringResource(id) }
}

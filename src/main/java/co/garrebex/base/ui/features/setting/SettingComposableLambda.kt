package co.garrebex.base.ui.features.setting

import O0.call
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R

/**
 * Composable lambdas without captured state, picked by [kind]: 12 is the text-to-image header
 * (its title), 13 the content of its navigate button (a back arrow).
 */
class SettingComposableLambda(
    @Suppress("UNUSED_PARAMETER") marker: Byte,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).call {
            when (kind) {
                12 -> Text(stringResource(R.string.txt_to_img_title))
                13 -> Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                else -> error("SettingComposableLambda kind $kind")
            }
        }
        return Unit
    }
}

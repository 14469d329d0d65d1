package pager

import O0.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import theme.AppTypography

/**
 * A pager's button label (kind 2: the home sheet's confirm button, which opens the art type of the
 * page shown).
 */
class ButtonContentLambda(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val items: Map<*, *>,
    @Suppress("unused") private val pagerState: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).call(changed as Int) {
            Text(
                text = stringResource(R.string.guideline_try_now),
                style = AppTypography.current().title.copy(fontSize = 16.sp, fontWeight = FontWeight.W800),
            )
        }
        return Unit
    }
}

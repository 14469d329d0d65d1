package app.art.ui

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import O0.call
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty vertical space [height] tall. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * [components.VerticalSpacer] in the form the decompiled bodies call it (composer and flags by
 * hand): [height] dp, or the spacer's default when bit 0 of [defaults] is set.
 */
fun VerticalSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) {
    composer.call(changed) {
        if (defaults and 1 != 0) components.VerticalSpacer() else components.VerticalSpacer(height.dp)
    }
}

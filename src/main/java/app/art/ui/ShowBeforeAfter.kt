package app.art.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter

/**
 * The result with its original behind it: the original shows while exactly one of [pressed] (a
 * tap toggles it) and [released] (flipped for as long as a hold lasts) is set. The switch fades
 * over [durationMillis]; [beforeLabel], when given, captions the original.
 */
@Composable
fun ShowBeforeAfter(
    modifier: Modifier,
    durationMillis: Long,
    pressed: MutableState<Boolean>,
    released: Boolean,
    beforeLabel: String?,
    before: AsyncImagePainter,
    after: AsyncImagePainter,
) {
    val showBefore = pressed.value != released
    Crossfade(showBefore, modifier, animationSpec = tween(durationMillis.toInt()), label = "beforeAfter") { original ->
        Box(Modifier.fillMaxSize()) {
            Image(
                painter = if (original) before else after,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            if (original && beforeLabel != null) {
                Text(beforeLabel, Modifier.align(Alignment.TopCenter).padding(8.dp), color = Color.White)
            }
        }
    }
}

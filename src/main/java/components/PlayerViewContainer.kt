package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** Hosts [playerView] in composition and keeps it attached to [player]. */
@Composable
fun PlayerViewContainer(playerView: PlayerView, player: Player, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { playerView },
        modifier = modifier,
        update = { it.player = player },
    )
}

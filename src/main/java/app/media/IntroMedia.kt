package app.media

import O0.call
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.media3.ui.PlayerView
import app.art.ui.AssetImage
import app.art.ui.VideoPlayerView
import app.art.ui.createAssetExoPlayer

/** The media of an intro page, called the decompiled way (changed flags and composer first). */
object IntroMedia {
    /**
     * Plays the asset video at [path] on a loop ([createAssetExoPlayer] in [VideoPlayerView]),
     * filling the page; [modifier] null fills it.
     */
    @JvmStatic
    fun video(changed: Int, composer: Composer, modifier: Modifier?, path: String) {
        composer.call(changed) { IntroVideo(path, modifier ?: Modifier.fillMaxSize()) }
    }

    /** Draws the asset image at [path] in [modifier], whole. */
    @JvmStatic
    fun image(changed: Int, composer: Composer, modifier: Modifier, path: String) {
        composer.call(changed) { AssetImage(assetPath = path, modifier = modifier, contentScale = ContentScale.Fit) }
    }
}

@Composable
private fun IntroVideo(path: String, modifier: Modifier) {
    val context = LocalContext.current
    val player = createAssetExoPlayer(context, path)
    // The view is made once for the page's player, without controls: the page only shows it.
    val playerView = remember {
        PlayerView(context).apply {
            this.player = player
            useController = false
        }
    }
    VideoPlayerView(playerView, player, modifier)
}

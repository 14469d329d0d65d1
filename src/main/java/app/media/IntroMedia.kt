package app.media

import O0.call
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import components.AssetImage

/** The media of an intro page, called the decompiled way (changed flags and composer first). */
object IntroMedia {
    /** Plays the asset video at [path] on a loop, muted, filling the page; [modifier] null fills it. */
    @JvmStatic
    fun video(changed: Int, composer: Composer, modifier: Modifier?, path: String) {
        composer.call(changed) { IntroVideo(path, modifier ?: Modifier.fillMaxSize()) }
    }

    /** Draws the asset image at [path] in [modifier], whole. */
    @JvmStatic
    fun image(changed: Int, composer: Composer, modifier: Modifier, path: String) {
        composer.call(changed) { AssetImage(path = path, modifier = modifier, contentScale = ContentScale.Fit) }
    }
}

@Composable
private fun IntroVideo(path: String, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember(path) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse("asset:///$path")))
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            playWhenReady = true
            prepare()
        }
    }
    // The player holds a decoder; it goes with the page.
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView(
        modifier = modifier,
        factory = {
            PlayerView(it).apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                this.player = player
            }
        },
    )
}

package components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * A muted player that loops [videoUrl] and starts on its own; released when the caller leaves
 * composition. A path without a scheme (`videos/guideline/img2img.mp4`) is read from the assets.
 */
@Composable
fun rememberExoPlayer(context: Context, videoUrl: String): ExoPlayer {
    val player = remember(videoUrl) {
        val uri = if (videoUrl.contains("://")) videoUrl else "asset:///$videoUrl"
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    return player
}

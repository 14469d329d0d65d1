package pager

import O0.call
import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.media3.ui.PlayerView
import app.art.ui.VideoPlayerView as PlayerViewContainer
import app.art.ui.createAssetExoPlayer as rememberExoPlayer

/**
 * A pager page (kind 2: the home sheet's guide videos): the video of [items]' entry at the page,
 * whose value pairs a title with the video's path, looping without controls.
 */
class PageContentLambda(
    @Suppress("unused") private val kind: Int,
    private val context: Context,
    private val items: Map<*, *>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val video = (items.entries.toList()[page as Int].value as Pair<*, *>).second as String
        (composer as Composer).call(changed as Int) {
            val player = rememberExoPlayer(context, video)
            val playerView = remember(player) {
                PlayerView(context).apply {
                    this.player = player
                    useController = false
                }
            }
            PlayerViewContainer(playerView, player, Modifier.aspectRatio(1f, false).clip(RoundedCornerShape(12)))
        }
        return Unit
    }
}

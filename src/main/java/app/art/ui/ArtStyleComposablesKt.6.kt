package app.art.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.android.gms.internal.measurement.h2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.CommonUtils

@Composable
fun DownloadActionsBar(
    modifier: Modifier = Modifier,
    path: String,
    isBookmarked: Boolean,
    isVideo: Boolean,
    showClose: Boolean,
    scope: CoroutineScope,
    painter: AsyncImagePainter,
    model: DownloadViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onSaveBookmark: suspend () -> Unit
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showClose) {
            Box(
                modifier = h2_2.g(
                    2,
                    { onClose() },
                    Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                    showClose
                ),
                contentAlignment = Alignment.Center
            ) {
                Uc.g_2.a(Uc.c_2(61453, 0), tint = Color.White)
            }
        } else {
            // The placeholder keeps the row laid out the same when the close button is hidden.
            Spacer(modifier = Modifier.size(32.dp))
        }
        // This pushes the remaining buttons to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = h2_2.g(
                3,
                { (context as? Activity)?.finish() },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            Uc.g_2.a(Uc.g_2.z, tint = Color.White)
        }
        SpacerWidth()
        Box(
            modifier = h2_2.g(
                3,
                { scope.launch { model.share(context, painter, path, isVideo) } },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            AssetImage(
                assetPath = "images/ic_artview_share.svg",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        SpacerWidth()
        Box(
            modifier = h2_2.g(
                3,
                { scope.launch { onSaveBookmark() } },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            // A lighter variant of the bookmark icon is shown while not bookmarked
            Uc.g_2.a(
                if (!isBookmarked) Uc.g_2.b(Uc.g_2.e, O1.t_2.e) else Uc.g_2.e,
                tint = Color.White
            )
        }
    }
}

@Composable
fun AssetImage(
    assetPath: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data("file:///android_asset/$assetPath")
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        transform = transform,
        onState = onState,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

@Composable
fun VideoPlayerView(
    playerView: p4.A_2?,
    exoPlayer: ExoPlayer,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Releases the player when this view leaves composition. The Unit key means the effect runs
    // once per entry, so a released player must not be passed in again.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }
    // With a null view nothing is drawn, but the player is still released on dispose.
    if (playerView != null) {
        AndroidView(
            factory = { playerView },
            modifier = androidx.compose.ui.platform.a_2.a(modifier),
            onRelease = {},
            update = {}
        )
    }
}

@Composable
fun ClearButton(onClear: () -> Unit) {
    Uc.g_2.a(
        Uc.g_2.E,
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClear() }
        ).padding(8.dp),
        24.dp,
        tint = CommonUtils.value.copy(0.5f),
    )
}

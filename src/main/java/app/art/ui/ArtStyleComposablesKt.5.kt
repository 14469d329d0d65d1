package app.art.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.R
import app.remoteconfig.RemoteConfigValues
import app.ui.components.ShimmerEffectCircle
import app.ui.icons.GlyphIcon
import app.ui.icons.IconGlyph
import app.ui.theme.OverlayColor
import app.ui.theme.appTypography
import co.garrebex.base.ui.composables.animatedModifier
import coil.compose.AsyncImagePainter

/**
 * Image preview with an optional before/after comparison, the watermark, the loading state
 * and the feedback button. Reports the loaded bitmap through [onGotBitmap].
 */
@Composable
fun ShowImagePreview(
    request: AsyncImagePainter?,
    compareRequest: AsyncImagePainter?,
    hideWatermark: Boolean,
    navController: NavHostController,
    imageId: String?,
    onGotBitmap: (Bitmap) -> Unit,
    onFeedbackClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the remote value is read once and later changes are ignored
    // until this composable leaves and re-enters composition.
    val isMaxWatermark = remember { RemoteConfigValues.getInstance().getBoolean("is_max_size_watermark") }

    // Determine painterState without using `by`
    val painterState = request?.state
    // Read directly rather than through a delegate, so each recomposition re-checks the state; a
    // null request counts as not loaded.
    val isPainterStateSuccess = painterState is AsyncImagePainter.State.Success

    // Animate alpha based on painter state
    val alpha = animateFloatAsState(
        targetValue = if (isPainterStateSuccess) 1f else 0f,
    )

    // State variables for toggle
    val showOriginalTitle = remember { mutableStateOf(true) }
    val isButtonEnabled = remember { mutableStateOf(true) }
    val isPressing = remember { mutableStateOf(false) }
    val isReleased = remember { mutableStateOf(false) }

    val stateHolder = rememberStateHolder(
        remember { SliderDragLambda(showOriginalTitle, isReleased) },
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(alpha.value)
                    .scale(alpha.value * 0.2f + 0.8f)
                    .animatedModifier(stateHolder),
                contentAlignment = Alignment.Center,
            ) {
                // Show image based on request and compareRequest
                when {
                    request == null -> {
                        // Empty placeholder while there is no request
                        Box(modifier = Modifier.fillMaxSize())
                    }

                    // The comparison view is used only once the comparison painter has loaded;
                    // until then the plain image is shown.
                    compareRequest != null && compareRequest.state is AsyncImagePainter.State.Success -> {
                        ShowBeforeAfter(
                            Modifier.fillMaxSize(),
                            0L,
                            isPressing,
                            isReleased.value,
                            null,
                            compareRequest,
                            request,
                        )
                    }

                    else -> {
                        Image(
                            painter = request,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // Show watermark if enabled
                when {
                    // Drawn inside the animated box, so this overlay fades and scales with the
                    // image. It needs both the caller's flag and the remote flag.
                    !hideWatermark && isMaxWatermark -> renderBitmapImage(null, 0f, 0f, 0f, 0f)
                    else -> Unit
                }
            }

            // Show the watermark badge if necessary
            if (!hideWatermark && isPainterStateSuccess) {
                // Placed outside the animated box, so the badge is not scaled. It appears only
                // after the image has loaded.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 4.dp)
                        .clickable {
                            // imageId may be null and is passed through unchanged.
                            navController.screenAction(
                                screen = Routes.PREMIUM,
                                redirectFrom = RedirectFrom.WATERMARK,
                                imageId = imageId,
                            )
                        },
                ) {
                    AssetImage(
                        assetPath = "images/img_watermask.png",
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .height(35.dp),
                    )
                }
            }

            when (painterState) {
                is AsyncImagePainter.State.Success -> {
                    val newBitmap = painterState.result.drawable
                    // Only a BitmapDrawable reaches the callback; any other drawable type reports
                    // nothing.
                    if (newBitmap is BitmapDrawable) {
                        // This runs during composition, so it fires again on every recomposition
                        // while the state stays Success.
                        onGotBitmap(newBitmap.bitmap)
                    }
                }

                is AsyncImagePainter.State.Loading -> {
                    // While loading, the image box has alpha 0, so only this placeholder is
                    // visible.
                    ShimmerEffectCircle(modifier = Modifier.size(60.dp))
                }

                else -> {}
            }
        }

        // Show the original/after switch and feedback buttons when painterState is success
        when (painterState) {
            is AsyncImagePainter.State.Success -> {
                Row(
                    modifier = Modifier.align(Alignment.BottomStart),
                ) {
                    // The hold button depends only on compareRequest being present, even if the
                    // comparison has not loaded yet.
                    if (compareRequest != null) {
                        // Keyed on scope and stateHolder, so the handler is rebuilt whenever
                        // either of them changes.
                        val animatedScale = remember(scope, stateHolder) {
                            ImageActionLambda(scope, stateHolder, isPressing)
                        }

                        val animatedReleaseScale = remember(scope, stateHolder) {
                            ImageActionLambda(scope, stateHolder, isReleased)
                        }

                        HoldableButton(
                            null,
                            onClick = animatedScale,
                            onHold = animatedReleaseScale,
                            onRelease = remember { { isReleased.value = !isReleased.value } },
                        )
                    }

                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 8.dp)
                            .background(
                                OverlayColor.copy(alpha = 0.3f),
                                RoundedCornerShape(100),
                            )
                            .border(
                                1.5.dp,
                                Color.White.copy(alpha = 0.1f),
                                RoundedCornerShape(100),
                            )
                            .clip(RoundedCornerShape(100))
                            .clickable { onFeedbackClick() }
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        GlyphIcon(
                            icon = IconGlyph(62629, 0),
                            size = 20.dp,
                            tint = Color.White,
                        )
                        Text(
                            text = stringResource(R.string.text_feedback),
                            style = appTypography().buttonText.copy(
                                color = Color.White,
                                fontSize = 14.sp,
                            ),
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}

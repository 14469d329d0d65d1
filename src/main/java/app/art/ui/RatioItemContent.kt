/*
 * Builds the item content for a lazy list of aspect-ratio choices, looked up by index in the given
 * list. Each item is a square tile with its name below it. The tile shows a preview frame in that
 * ratio's proportions, or an icon for the original ratio. Clicking reports the ratio and stores it
 * in the shared mutable state, which drives the gradient border. The separate selectedRatio
 * parameter drives a tinted overlay. A premium badge marks locked ratios for users who are not
 * premium.
 */
package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.ui.icons.IconGlyph
import app.art.ui.icons.defaultIcon
import app.art.ui.theme.AccentGradient
import app.art.ui.theme.AppColors
import app.art.ui.theme.appTypography
import co.garrebex.base.data.Ratio

/**
 * Returns a lambda rather than composing directly, so the caller can pass it to a lazy list as the
 * per-index item content; index must be within items.
 */
internal fun ratioItemContent(
    items: List<Ratio>,
    selectedRatio: Ratio,
    shape: RoundedCornerShape,
    isPremiumUser: Boolean,
    hideLock: Boolean,
    onRatioSelected: (Ratio) -> Unit,
    selectedRatioState: MutableState<Ratio>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val ratio: Ratio = items[index]
    Box(Modifier.padding(horizontal = 4.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The tile is 60dp tall and square. Its border is 2.5dp with the accent gradient when
            // it matches selectedRatioState, otherwise 1.5dp and fully transparent.
            Box(
                Modifier
                    .height(60.dp)
                    .aspectRatio(1f, false)
                    .clip(shape)
                    .border(
                        (if (selectedRatioState.value == ratio) 2.5 else 1.5).dp,
                        Brush.linearGradient(
                            if (selectedRatioState.value == ratio) AccentGradient
                            else listOf(Color.Transparent, Color.Transparent)
                        ),
                        shape
                    )
                    .background(AppColors.surface)
                    .clickable {
                        // The callback runs before the state changes, so at that point
                        // selectedRatioState still holds the previous ratio.
                        onRatioSelected(ratio)
                        selectedRatioState.value = ratio
                    }
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                if (ratio == Ratio.R_ORIGINAL) {
                    defaultIcon(
                        IconGlyph(63465, 0),
                        size = 24.dp,
                        tint = AppColors.onSurface.copy(alpha = 0.1f)
                    )
                } else {
                    // Preview frame drawn in the ratio's own proportions
                    Box(
                        Modifier
                            .aspectRatio(ratio.ratio, true)
                            .border(1.dp, AppColors.outline, RoundedCornerShape(4.dp))
                            .background(AppColors.onSurface.copy(alpha = 0.1f), RoundedCornerShape(4.dp))
                    )
                }
            }
            VerticalSpacer(8.dp)
            Text(
                ratio.displayName(),
                maxLines = 1,
                style = appTypography().labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            )
        }
        // The overlay follows the selectedRatio parameter rather than selectedRatioState, so it
        // moves only when the caller passes a new ratio.
        if (selectedRatio == ratio) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(AccentGradient.first().copy(alpha = 0.4f), shape)
                    .clip(shape)
            )
        }
        // The badge shows only when the user is not premium, the ratio is premium and hideLock is
        // false; it sits in the item's top-end corner.
        if (!isPremiumUser && ratio.isPremium() && !hideLock) {
            Box(Modifier.align(Alignment.TopEnd), contentAlignment = Alignment.Center) {
                premiumBadge()
            }
        }
    }
}

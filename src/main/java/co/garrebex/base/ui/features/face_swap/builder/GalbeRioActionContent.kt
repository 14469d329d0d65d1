/*
 * Draws the action control at the top of the face-swap builder sheet, and `count` decides which
 * control appears. When `count` is zero it shows a small round close button; any other value,
 * including negative ones, shows an `ActionButton` with `TemplateDetailContent`. Both controls
 * hide the same `sheetState` by launching its suspend `hide()` in the caller's `scope`. So the
 * caller has to supply a scope that lives at least as long as the sheet.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.base.ui.features.template_detail.TemplateDetailContent
import components.ActionButton
import icons.AppIcon
import icons.IconClose
import icons.withWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalbeRioActionContent(
    count: Int,
    scope: CoroutineScope,
    sheetState: SheetState,
) {
    when (count) {

        0 -> {
            // The interaction source is remembered so it survives recomposition. It is paired with
            // `indication = null` below, so taps give no ripple or press highlight.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(16.dp)
                    .size(32.dp)
                    .background(
                        color = AppColors.surface.copy(alpha = 0.13f),
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // `hide()` suspends while the sheet animates away, so it must run in a
                        // coroutine and cannot be called straight from the click lambda.
                        scope.launch { sheetState.hide() }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The same weight goes both into the icon variant and into `AppIcon`, so the glyph
                // and its stroke stay matched.
                val iconWeight = FontWeight.W200
                AppIcon(
                    icon = IconClose.withWeight(iconWeight),
                    size = 24.dp,
                    weight = iconWeight,
                    tint = AppColors.text
                )
            }
        }

        else -> {
            ActionButton(
                onClick = {
                    scope.launch { sheetState.hide() }
                },
                content = TemplateDetailContent
            )
        }
    }
}

/*
 * Shows a row with a 22dp plan badge followed by the plan's title in 14sp medium text. switchId 0
 * and 2 always show the king image, while every other value shows it only while
 * AiEditorGate.isLimitReached() returns true and otherwise shows a PlanBadge icon tinted with the
 * accent colour.
 */
package co.garrebex.base.ui.features.ai_editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import art.ArtStyleValue
import art.title
import app.art.ui.AssetImage
import app.startup.AiEditorGate
import icons.ColorUtils
import theme.AppColors
import theme.AppTheme

class KingBadgeLambda(private val plan: ArtStyleValue, private val switchId: Int) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (switchId) {
                0, 2 -> AssetImage("images/ic_king.png", Modifier.size(22.dp))
                else -> {
                    // Variants 1 and 3 only show the king image when the gate says so
                    if (AiEditorGate.isLimitReached()) {
                        AssetImage("images/ic_king.png", Modifier.size(22.dp))
                    } else {
                        ColorUtils.Content(ColorUtils.PlanBadge, size = 22, tint = AppColors.accent)
                    }
                }
            }
            // The title comes from plan.title(), the same for every switchId.
            Text(
                text = plan.title(),
                style = AppTheme.typography().body.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
        }
    }
}

/*
 * Draws the content of a social-network option or runs a given composable, chosen by switchId.
 * With 0, target must be a SocialNetworkRatio and is shown as its icon and title in a row spaced
 * 8dp; any other switchId invokes target as a composable lambda.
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
import remote.RemoteImage
import theme.AppTheme

class SocialLinkLambda(private val target: Any, private val switchId: Int) {
    @Composable
    operator fun invoke() {
        when (switchId) {
            0 -> {
                // A target of another type throws ClassCastException here.
                val item = target as SocialNetworkRatio
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty iconUrl leaves out the icon, so the row holds only the title.
                    if (item.iconUrl.isNotEmpty()) {
                        RemoteImage(item.iconUrl, "social icon", Modifier.size(24.dp))
                    }
                    Text(
                        text = item.title,
                        style = AppTheme.typography().body.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    )
                }
            }
            // Wraps another composable content lambda
            else -> (target as @Composable () -> Unit)()
        }
    }
}

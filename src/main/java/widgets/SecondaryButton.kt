/*
 * Wraps Material3's OutlinedButton with a 12 dp rounded shape and a 1 dp border in the app's
 * stroke colour. The caller's content goes straight into the button's own row.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A secondary action: outlined, on a transparent background. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Unlike PrimaryButton, no inner Row is added here, so the items get no fixed gap between
    // them.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppColors.stroke()),
        content = content,
    )
}

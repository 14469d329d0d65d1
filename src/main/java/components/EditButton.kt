/*
 * Draws the outlined button that opens the AI editor, with the AppColors surface background and
 * primary text colour. The caller decides when it is enabled and what a tap does.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import theme.AppColors

/** Opens the shown result in the AI editor; disabled until there is a picture. */
@Composable
fun EditButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
    // OutlinedButton applies enabled itself, so a disabled button ignores taps and its content
    // takes the default disabled content colour.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.surface, contentColor = AppColors.textPrimary),
    ) {
        // The icon needs no description because the label next to it already names the action.
        Icon(Icons.Filled.Edit, contentDescription = null)
        // The 8 dp start padding is the only gap between icon and label, since the button's row
        // adds no spacing of its own.
        Text(stringResource(R.string.label_edit_with_ai), Modifier.padding(start = 8.dp))
    }
}

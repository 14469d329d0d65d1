package components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SmartDisplay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import model.ResultImage
import theme.appTypography

/**
 * The label of a result's generate button: a spinner while a picture is still being made,
 * otherwise "Generate", with the ad mark for a free user without remove-ads ([isEditable]), who
 * watches an ad first.
 */
@Composable
fun GenerateButtonContent(isEditable: Boolean, isPro: Boolean, sourceImages: List<ResultImage>) {
    if (sourceImages.any { it.loading }) {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        return
    }
    if (!isPro && !isEditable) {
        Icon(Icons.Outlined.SmartDisplay, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
    }
    Text(stringResource(R.string.label_generate), style = appTypography().buttonText)
}

/*
 * Lays out up to two marks in one row, 6 dp in from the picture's edge: a rounded text label when
 * the template is new, then a crown image when it is locked. Each mark depends only on its own
 * flag, so none, one or both appear.
 */
package components

import app.art.ui.AssetImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import theme.AppColors
import theme.appTypography

/**
 * The corner marks of a template picture: "New" for the new categories and a crown for a template
 * that is locked (neither free nor unlocked by premium).
 */
@Composable
fun StyleBadges(isNew: Boolean, isLocked: Boolean, modifier: Modifier = Modifier) {
    // Vertical centring lines the label and the crown up on one axis whatever their heights.
    Row(modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isNew) {
            Text(
                stringResource(R.string.label_new),
                Modifier.background(AppColors.accent, RoundedCornerShape(100)).padding(horizontal = 6.dp, vertical = 2.dp),
                style = appTypography().label.copy(fontSize = 11.sp, fontWeight = FontWeight.ExtraBold),
            )
        }
        if (isLocked) {
            // The 4 dp start gap separates the crown from the label, and it stays even when no
            // label is shown.
            Box(Modifier.padding(start = 4.dp)) {
                AssetImage("images/ic_king.png", Modifier.size(18.dp))
            }
        }
    }
}

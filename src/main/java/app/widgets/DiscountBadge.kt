package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.appTypography

/**
 * The discount tag on a package card ("-20%"); [isLeft] tells which top corner of the card it
 * overhangs, and its sharp corner faces the card's inside.
 */
@Composable
fun DiscountBadge(text: String, modifier: Modifier = Modifier, isLeft: Boolean) {
    val shape = if (isLeft) {
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp)
    } else {
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp)
    }
    Box(modifier.background(AppColors.accent, shape).padding(horizontal = 6.dp, vertical = 2.dp)) {
        Text(text, style = appTypography.caption.copy(color = Color.Black, fontSize = 11.sp, fontWeight = FontWeight.Bold))
    }
}

package app.art.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the pill buttons and the search field (label colour also tints the cursor). */
object STLouisStyle {
    val compactTextStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val mediumLabelStyle = TextStyle(color = Color(0xFF9B6BFF), fontSize = 16.sp, fontWeight = FontWeight.Medium)
}

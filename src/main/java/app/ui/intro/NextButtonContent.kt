package app.ui.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import icons.ArrowForwardIcon
import icons.FontIcon

/** What the intro's "Next" button shows: its label and a forward arrow. */
val NextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.intro_next), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.width(8.dp))
    FontIcon(ArrowForwardIcon, size = 16.dp)
}

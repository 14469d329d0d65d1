package app.art.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.art.theme.appTypography

/** Header of the style picker's first section, the free styles. */
@Composable
fun FirstSectionHeader() {
    Text(
        stringResource(R.string.section_free_styles),
        Modifier.padding(top = 8.dp),
        style = appTypography().body.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    )
}

/** Header of the style picker's second section, the premium styles. */
@Composable
fun SecondSectionHeader() {
    Text(
        stringResource(R.string.section_premium_styles),
        Modifier.padding(top = 8.dp),
        style = appTypography().body.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    )
}

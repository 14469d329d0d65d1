package app.ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import co.garrebex.base.R
import style.appTypography

/** The theme screen's top bar: back, and the screen's title. */
@Composable
fun ThemeTopBar(navController: NavController) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.theme_back),
            modifier = Modifier.size(24.dp).clickable { navController.popBackStack() },
        )
        Text(
            stringResource(R.string.theme_title),
            style = appTypography().title.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * The theme screen's bottom bar: the banner ad a free user sees under the list, none for premium.
 * No ad SDK is in the build, so a banner never loads, and as with a banner that has no fill the
 * bar takes no room.
 */
@Composable
fun ThemeBottomBar(isPremium: Boolean) = Unit

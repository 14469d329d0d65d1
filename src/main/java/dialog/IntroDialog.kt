package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import co.garrebex.base.R
import co.garrebex.base.ui.features.intro.userReviews
import app.art.ui.AssetImage
import components.PrimaryButton
import icons.FontIcon
import icons.StarIcon
import theme.AppColors
import theme.AppTypography

/**
 * The dialog at the end of the intro for free users, while [show] is true: what users say of the
 * app, five stars, and a choice to rate it ([onRate], which opens the store page and goes on) or
 * to go on ([onContinue]). Either choice, or dismissing, closes it.
 */
@Composable
fun IntroDialog(show: MutableState<Boolean>, onRate: () -> Unit, onContinue: () -> Unit) {
    if (!show.value) return
    Dialog(onDismissRequest = {
        show.value = false
        onContinue()
    }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(24.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.intro_reviews_title), style = AppTypography.title)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                repeat(5) { FontIcon(StarIcon, size = 20.dp, tint = STAR_COLOR) }
            }
            Spacer(Modifier.height(16.dp))
            // The list takes the height the buttons leave, so they stay on screen on small displays.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp).weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(userReviews) { (reviewer, text) -> Review(reviewer.first, reviewer.second, text) }
            }
            Spacer(Modifier.height(20.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                onClick = {
                    show.value = false
                    onRate()
                },
            ) {
                Text(text = stringResource(R.string.intro_rate_us))
            }
            TextButton(onClick = {
                show.value = false
                onContinue()
            }) {
                Text(text = stringResource(R.string.intro_not_now), style = AppTypography.body)
            }
        }
    }
}

/** One review: the reviewer's avatar (an asset) and name over the text. */
@Composable
private fun Review(name: String, avatar: String, text: String) {
    Column(
        Modifier.fillMaxWidth().background(AppColors.cardBackground, RoundedCornerShape(16.dp)).padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AssetImage(assetPath = avatar, modifier = Modifier.size(32.dp).clip(CircleShape))
            Spacer(Modifier.width(8.dp))
            Text(text = name, style = AppTypography.titleSmall)
        }
        Spacer(Modifier.height(6.dp))
        Text(text = text, style = AppTypography.body3)
    }
}

private val STAR_COLOR = androidx.compose.ui.graphics.Color(0xFFFFC940)

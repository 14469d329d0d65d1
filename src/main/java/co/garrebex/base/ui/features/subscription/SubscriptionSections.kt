package co.garrebex.base.ui.features.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.R
import theme.appTypography

// The paywall sections that SubscriptionLazyContent and SubscriptionItemContent list; the first
// commit names them but holds no body, so they draw the app's own premium strings.

/** The paywall's title, the first item of the list. */
@Composable
fun SubscriptionHeader() {
    Text(
        text = stringResource(R.string.settings_premium_title),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        style = appTypography().headline,
        textAlign = TextAlign.Center
    )
}

/** The heading over the premium features. */
@Composable
fun SubscriptionFeatures() {
    Text(
        text = stringResource(R.string.features),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        style = appTypography().title
    )
}

/** What premium gives, one line each. */
@Composable
fun SubscriptionHighlights() {
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
        for (id in listOf(R.string.offer_feature_unlimited, R.string.offer_feature_exclusive_styles, R.string.offer_feature_remove_watermark)) {
            Text(text = "• " + stringResource(id), style = appTypography().body)
        }
    }
}

/** The purchase button's text: the selected package's button text from remote config. */
@Composable
fun SubscribeButtonLabel(selectedPackage: MutableState<SubscriptionPackage?>) {
    Text(text = selectedPackage.value?.formattedButtonText.orEmpty(), style = appTypography().button)
}

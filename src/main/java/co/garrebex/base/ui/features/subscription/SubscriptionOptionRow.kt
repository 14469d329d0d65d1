package co.garrebex.base.ui.features.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.discount.ui.DiscountBadgeCard
import app.discount.ui.DiscountBadgeContent
import app.remoteconfig.SubscriptionPackage
import plans.PlanOption
import theme.AppColors
import theme.appTypography

/**
 * One package of the paywall in the layout this option stands for: OPTION_1 is a card of the
 * side-by-side row; the other options are full-width rows of a stacked list. A selected package
 * gets the primary colour; its discount shows as a badge on the card's corner.
 */
@Composable
fun PlanOption.SubscriptionOptionRow(
    subscriptionPackage: SubscriptionPackage,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    when (this) {
        PlanOption.OPTION_1 -> DiscountBadgeCard(
            subscription = subscriptionPackage,
            isSelected = isSelected,
            shape = RoundedCornerShape(16.dp),
            cornerRadius = 16.dp,
            onClick = onClick,
        )

        PlanOption.OPTION_2, PlanOption.OPTION_3, PlanOption.OPTION_4 -> Box {
            PackageRow(subscriptionPackage, isSelected, onClick)
            DiscountBadgeContent(subscriptionPackage)
        }
    }
}

/** A full-width package row: selection mark, name and trial text, price on the end. */
@Composable
private fun PackageRow(subscriptionPackage: SubscriptionPackage, isSelected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    val borderColor = if (isSelected) AppColors.primary else AppColors.border
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, borderColor, shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(20.dp)
                .border(2.dp, borderColor, CircleShape)
                .padding(4.dp)
                .background(if (isSelected) AppColors.primary else AppColors.background, CircleShape),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(subscriptionPackage.formattedName, style = appTypography.title.copy(fontWeight = FontWeight.Bold))
            // The trial text (or the sub name) says what the price buys, e.g. "3 days free".
            val detail = subscriptionPackage.formattedTrialText.ifEmpty { subscriptionPackage.formattedSubName }
            if (detail.isNotEmpty()) {
                Text(detail, style = appTypography.caption)
            }
        }
        Text(subscriptionPackage.formattedPrice, style = appTypography.title)
    }
}

/*
 * Renders a selectable subscription card as a bordered, clipped, clickable column with an optional
 * banner, period title, price and payment caption. An optional discount badge sits over one top
 * corner. The card is placed by ConstraintBlocks.spreadBlock, and the badge is anchored to the
 * card's reference through DiscountConstraint, so it follows the card rather than the parent. Card
 * text comes from SubscriptionPackage fields, while the badge decision reads its remotePackage.
 */
package app.discount.ui

import co.garrebex.base.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.components.AutoSizeText
import app.remoteconfig.SubscriptionPackage
import app.theme.AppColors
import app.theme.Primary
import app.theme.appTypography
import app.widgets.DiscountBadge

/**
 * Product card with discount badge.
 *
 * @param subscription The subscription package to display
 * @param isSelected Whether this card is currently selected
 * @param shape Shape used for the card border and clipping
 * @param cornerRadius Top corner radius of the label banner
 * @param onClick Callback when card is clicked
 */
@Composable
fun DiscountBadgeCard(
    subscription: SubscriptionPackage,
    isSelected: Boolean,
    shape: RoundedCornerShape,
    cornerRadius: Dp,
    onClick: () -> Unit
) {
    ConstraintLayout {
        // discountLeft and discountRight are both created, but only the one matching
        // discountPosition is constrained.
        val (card, discountLeft, discountRight) = createRefs()
        // Selection changes only the border color; the 2.5.dp border width is the same either way.
        val borderColor = if (isSelected) Primary else AppColors.border

        // The border is applied before clip so the stroke is not cut, and clickable comes after
        // clip so its ripple stays inside the shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(card, ConstraintBlocks.spreadBlock)
                .border(2.5.dp, borderColor, shape)
                .clip(shape)
                .clickable { onClick() }
        ) {
            // An empty badgeText removes the banner, so the square body starts at the card's top
            // edge.
            if (subscription.badgeText.isNotEmpty()) {
                // Only the top corners are rounded with cornerRadius, so the banner follows the
                // card's top while meeting the body with a straight edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                        .background(Primary, RectangleShape)
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = subscription.badgeText,
                        style = appTypography().body.copy(fontSize = 12.sp)
                    )
                }
            }

            // The padding comes before aspectRatio, so the body is as tall as the width minus
            // 8.dp; a 100.dp-wide card gets a 92.dp-tall body plus any banner.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .aspectRatio(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (subscription.periodTitle.isNotEmpty()) {
                    Text(
                        text = subscription.periodTitle,
                        style = appTypography().body
                    )
                }

                AutoSizeText(
                    text = subscription.priceText,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    alignment = Alignment.Center,
                    style = appTypography().title.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                )

                val caption = if (subscription.usesAlternateCaption) {
                    stringResource(R.string.caption_one_time_payment)
                } else {
                    stringResource(R.string.caption_auto_renewable)
                }
                // maxLines = 1 keeps the caption on a single line within the square body.
                AutoSizeText(
                    text = caption,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 11.sp,
                    alignment = Alignment.Center,
                    maxLines = 1,
                    style = appTypography().caption.copy(fontSize = 11.sp, fontWeight = FontWeight.Medium)
                )
            }
        }

        // Declaring the badge after the card column places it later in the layout, so it draws on
        // top of the card.
        val remotePackage = subscription.remotePackage
        // This uses the same rule as DiscountBadgeContent, but anchored to the card. For example,
        // discount 20 with position "right" shows "-20%" at the card's end.
        if (remotePackage.discount > 0) {
            if (remotePackage.discountPosition == "left") {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountLeft, remember(card) { DiscountConstraint(true, card) }),
                    true
                )
            } else {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountRight, remember(card) { DiscountConstraint(false, card) }),
                    false
                )
            }
        }
    }
}

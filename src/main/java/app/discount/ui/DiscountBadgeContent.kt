/*
 * Both composables draw a percentage discount badge in their own ConstraintLayout, and only when
 * the remote package's discount is positive. Only an exact "left" discountPosition passes true to
 * DiscountBadge with a start-anchored block. Any other value, including other casing or an empty
 * string, passes false with an end-anchored block. DiscountBadgeOverlay uses centerBlock and
 * fallbackBlock, whose constraints match topBlock and startBlock, so both functions place the
 * badge the same way.
 */
package app.discount.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.remoteconfig.SubscriptionPackage
import app.widgets.DiscountBadge

@Composable
fun DiscountBadgeContent(subscription: SubscriptionPackage) {
    ConstraintLayout {
        // Both references are created on every pass, but at most one is constrained, depending on
        // discountPosition.
        val (discountLeft, discountRight) = createRefs()
        val remotePackage = subscription.remotePackage
        // Zero or negative discounts draw nothing; a discount of 15 yields the label "-15%".
        if (remotePackage.discount > 0) {
            if (remotePackage.discountPosition == "left") {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountLeft, ConstraintBlocks.topBlock),
                    true
                )
            } else {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountRight, ConstraintBlocks.startBlock),
                    false
                )
            }
        }
    }
}

@Composable
fun DiscountBadgeOverlay(subscription: SubscriptionPackage) {
    ConstraintLayout {
        val (discountLeft, discountRight) = createRefs()
        val remotePackage = subscription.remotePackage
        if (remotePackage.discount > 0) {
            if (remotePackage.discountPosition == "left") {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountLeft, ConstraintBlocks.centerBlock),
                    true
                )
            } else {
                DiscountBadge(
                    "-${remotePackage.discount}%",
                    Modifier.constrainAs(discountRight, ConstraintBlocks.fallbackBlock),
                    false
                )
            }
        }
    }
}

/*
 * Turns a loosely typed product list into one row of DiscountBadgeCard slots, with each card wired
 * to pass its own package back through IndexedInvokeAction.
 */
package products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.ui.DiscountBadgeCard
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.remove_ad.IndexedInvokeAction

/**
 * The remove-ads products side by side, one card each; tapping a card hands its product to
 * [onClick] ([IndexedInvokeAction]). The product remote config marks as highlighted is drawn
 * selected.
 */
@Composable
fun ProductList(products: List<*>, onClick: (SubscriptionPackage) -> Unit) {
    // Every slot has weight 1f, so the cards split the width equally: with three packages, the row
    // shows three equal boxes and two 12dp gaps, all aligned to the bottom.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Entries that are not SubscriptionPackage get no slot and are skipped.
        products.filterIsInstance<SubscriptionPackage>().forEach { product ->
            Box(Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                // A null isHighlighted counts as not selected, since only true matches.
                DiscountBadgeCard(
                    subscription = product,
                    isSelected = product.remotePackage.isHighlighted == true,
                    shape = RoundedCornerShape(16.dp),
                    cornerRadius = 16.dp,
                    onClick = IndexedInvokeAction(onClick, product, 0)::invoke,
                )
            }
        }
    }
}

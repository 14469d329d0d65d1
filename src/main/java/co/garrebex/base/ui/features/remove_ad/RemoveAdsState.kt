/*
 * State of the remove-ads screen: offered packages, any past purchase, init-error flag.
 */
package co.garrebex.base.ui.features.remove_ad

import co.garrebex.mlstorekit.model.PassPurchase

data class RemoveAdsState(
    val removeAdsPackages: List<Any>,
    val pastPurchase: PassPurchase?,
    val errorInit: Boolean,
)

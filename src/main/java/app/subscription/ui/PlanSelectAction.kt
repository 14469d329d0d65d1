/*
 * Function object that, depending on mode, either selects item or tests whether item is the
 * current selection.
 */
package app.subscription.ui

import app.remoteconfig.SubscriptionPackage
import androidx.compose.runtime.MutableState

class PlanSelectAction(
  val item: SubscriptionPackage,
  val selectedState: MutableState<SubscriptionPackage?>,
  val mode: Int
) : () -> Any? {
  override fun invoke(): Any {
    // The selection test compares product ids, not object identity.
    return when (mode) {
      0 -> {
        selectedState.value = item
        Unit
      }
      else -> item.storePackage.productId == selectedState.value?.storePackage?.productId
    }
  }
}

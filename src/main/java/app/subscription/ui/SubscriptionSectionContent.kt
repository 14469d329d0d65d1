/*
 * Composable function object that draws either a subscribe label (mode 0) or a description
 * paragraph (mode 1). Each one's wording depends on whether SubscriptionUiState.pastPurchase is
 * null. Modes 0 and 1 cast selectedPlan.value to SubscriptionUiState, so any other value type
 * throws ClassCastException, and any other mode throws IllegalStateException.
 */
package app.subscription.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import components.SpacerHeight
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.DefaultColors
import co.garrebex.base.ui.features.subscription.SubscriptionUiState

// Renders one section of the subscription screen; [mode] picks the section and the type of [selectedPlan]'s value.
class SubscriptionSectionContent(
  val selectedPlan: MutableState<*>,
  val mode: Int
) {
  @Composable
  operator fun invoke(argument: Any?) {
    when (this.mode) {
      0 -> {
        // argument must be a non-null Boolean here. When it is false, the label uses the default
        // text color at 40% alpha.
        val isSubscribe = argument as Boolean
        // With no past purchase, the label shows the free-trial wording. Otherwise it shows the
        // full-price follow-up wording.
        val text = if ((this.selectedPlan.value as SubscriptionUiState).pastPurchase == null) {
          stringResource(R.string.try_for_free)
        } else {
          stringResource(R.string.then_full_option_price)
        }
        Text(
          text,
          textAlign = TextAlign.Center,
          style = AppTheme.typography().button.copy(
            color = if (isSubscribe) AppColors.primary else DefaultColors.text.copy(
              alpha = 0.4F
            )
          )
        )
      }

      // Mode 1 ignores argument and places 32 dp of space above the description and the default
      // spacer below it.
      1 -> {
        SpacerHeight(32.dp)
        Text(
          if ((this.selectedPlan.value as SubscriptionUiState).pastPurchase == null) {
            stringResource(R.string.full_description_no_promo)
          } else {
            stringResource(R.string.full_description_with_promo)
          },
          style = AppTheme.typography().subtitle
        )
        SpacerHeight()
      }

      // Mode 2 and the rest are in SubscriptionSectionContentUnbuilt.kt, out of the build.
      else -> throw IllegalStateException("SubscriptionSectionContent mode $mode is not in the build")
    }
  }
}

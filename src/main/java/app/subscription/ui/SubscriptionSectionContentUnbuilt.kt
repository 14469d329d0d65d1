package app.subscription.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.remoteconfig.SubscriptionPackage
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.DefaultColors
import app.ui2.showLoadingBar
import app.ui2.showSplashAnimation

// The modes of the built SubscriptionSectionContent other than 0 and 1, moved as they were: mode 2's
// splash and loading bar and the last mode's package subtitle exist nowhere.
class SubscriptionSectionContentUnbuilt(
  val selectedPlan: MutableState<*>,
  val mode: Int
) {
  @Composable
  operator fun invoke(argument: Any?) {
    when (this.mode) {
      // In mode 2, selectedPlan must hold a Number, passed to showLoadingBar as a Float. The bar
      // is 70% of the width and sits 120dp above the bottom.
      2 -> Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          showSplashAnimation()
          showLoadingBar(
            Modifier
              .padding(bottom = 120.dp)
              .align(Alignment.BottomCenter)
              .fillMaxWidth(0.7F),
            (this@SubscriptionSectionContentUnbuilt.selectedPlan.value as Number).toFloat()
          )
        }
      }

      else -> {
        // Here selectedPlan holds a SubscriptionPackage or null. No package, or a null subtitle,
        // falls back to the try-for-free text.
        val isSubscribe = argument as Boolean
        Text(
          (this.selectedPlan.value as SubscriptionPackage?)?.subtitle ?: stringResource(R.string.try_for_free),
          style = AppTheme.typography.button.copy(
            color = if (isSubscribe) AppColors.primary else DefaultColors.text.copy(
              alpha = 0.4F
            )
          )
        )
      }
    }
  }
}

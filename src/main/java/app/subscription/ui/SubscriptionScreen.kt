package app.subscription.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.art.ui.ScreenContent
import app.art.ui.SpacerHeight
import app.art.ui.SpacerWidth
import app.ui2.AppColors
import app.ui2.AppIcons
import app.ui2.AppTheme
import app.ui2.findActivity
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.mlstorekit.StoreProductType

@Composable
fun SubscriptionScreen(
  navController: NavController,
  model: SubscriptionViewModel = hiltViewModel()
) {

  val state = model.state.collectAsState()
  // Recurring plans come before one-time purchases when picking the initial selection
  val selectedPlan = remember { mutableStateOf(state.value.packages.minByOrNull { if (it.storePackage.productType == StoreProductType.ONETIME) 1 else 0 }) }
  val context = LocalContext.current
  val activity = context.findActivity()
  val application = context.applicationContext
  // Null when there is no past purchase or its purchase list is null or empty. Otherwise only the
  // first entry is used.
  val lastPurchase = state.value.pastPurchase?.purchases?.firstOrNull()

  ScreenContent(
    modifier = Modifier.padding(horizontal = 16.dp),
    topBar = { SubscriptionTopBar(navController, application) }
  ) {
    ComposeContent(
      lastPurchase = lastPurchase,
      state = state,
      selectedPlan = selectedPlan,
      model = model,
      activity = activity
    )
  }
}

/**
 * isSelected is a function and is called twice per composition, once for the border color and once
 * for the icon.
 */
@Composable
fun PlanCard(
  title: String,
  subtitle: String,
  showIcon: Boolean = true,
  isSelected: () -> Boolean,
  onClick: () -> Unit = {}
) {
  val color = if (isSelected()) AppColors.primary
  else AppColors.outline

  // Clipping after the border and before clickable keeps the ripple inside the rounded corners.
  // Padding applied after clickable makes the whole card, padding included, respond to taps.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .border(2.dp, color, RoundedCornerShape(20.dp))
      .clip(RoundedCornerShape(20.dp))
      .clickable {
        onClick()
      }
      .padding(horizontal = 16.dp, vertical = 8.dp)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (showIcon) {
        AppIcons.Icon(if (isSelected()) AppIcons.Selected else AppIcons.Unselected)
        SpacerWidth()
      }
      Column {
        Text(title, style = AppTheme.typography.title)
        SpacerHeight(5.dp)
        Text(subtitle, style = AppTheme.typography.subtitle)
      }
    }
  }
}

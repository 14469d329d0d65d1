package app.subscription.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.art.ui.ScreenContent
import app.ui2.findActivity
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.mlstorekit.StoreProductType

// The built SubscriptionScreen.kt's screen, moved as it was: its scaffold ScreenContent(modifier, topBar),
// SubscriptionTopBar, a ComposeContent composable and the state's packages exist nowhere.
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

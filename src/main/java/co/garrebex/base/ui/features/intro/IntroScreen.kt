/*
 * Shows the onboarding content and a premium dialog, then leaves the intro for the language screen
 * or the subscription screen. IntroScreen passes two callbacks into IntroContent. The first always
 * moves on. The second moves on only for premium users; for everyone else it sets showPremium,
 * which IntroDialog also receives. Each exit goes through navigateToNextScreen, which sends
 * IntroCompletedEffect, calls D1_2.r with the intro route and then builds a route whose arguments
 * are serialized with appJson.
 */
package co.garrebex.base.ui.features.intro

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import co.garrebex.base.ui.features.language.LanguageArgs
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionType
import co.garrebex.base.ui.global.AppPremiumViewModel

import com.google.android.gms.internal.measurement.D1_2

import app.ui.onboarding.IntroScreen as IntroContent

import core.appJson

import dialog.IntroDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import navigation.Routes

import timber.log.Timber

// Reviewer (name, avatar asset) paired with the review text.
val userReviews = listOf(
  Pair(
    Pair("Alex Green", "images/ic_user_avatar_1.png"),
    "Absolutely an amazing app. It's Al image generator enable you to create exactly the right image you ask for."
  ),
  Pair(
    Pair("Sam Carter", "images/ic_user_avatar_2.png"),
    "I have to use AI alot with what I do with weather! and I must say this app is the only one that would allow me to freely do as many photos as I wanted without trying to charge me.. I highly recommend this app the AI technology is incredible."
  ),
  Pair(
    Pair("Jordan Hale", "images/ic_user_avatar_3.png"),
    "Almost didn't download because of all the bad reviews. All I can think is that the app is not compatible on their devices. I had no such problems as they described. It is very fun to use and the ads are not so bad. I am using the free version of course and the only thing I wish is that the photographic style was available.I have tried several of these AI apps lately and this one I plan to keep. Thanks to the developers."
  ),
  Pair(
    Pair("Casey Stone", "images/ic_user_avatar_4.png"),
    "Been using this for over a year and look forward to the callous years ahead. Love this app. Download it, download it, use it enjoy."
  ),
)

@Composable
fun IntroScreen(
  navController: NavController,
  model: IntroViewModel = hiltViewModel<IntroViewModel>(),
  appPremiumViewModel: AppPremiumViewModel = hiltViewModel<AppPremiumViewModel>(),
) {
  // Held in remember so the flag survives recomposition; the same state object goes to IntroDialog
  // below.
  val showPremium = remember { mutableStateOf(false) }
  // collectAsState recomposes this screen when premium status changes, so the callbacks below
  // always capture the current value.
  val hasPremium = appPremiumViewModel.state.collectAsState().value.isPremium
  IntroContent(
    navController,
    model,
    appPremiumViewModel,
    {
      navigateToNextScreen(model, navController, hasPremium)
    },
    {
      // For example, a free user tapping here gets the dialog rather than navigation.
      if (hasPremium) {
        navigateToNextScreen(model, navController, hasPremium)
      } else {
        showPremium.value = true
      }
    },
  )
  IntroDialog(
    showPremium,
    // The rating opens the store page, then goes on.
    GenerateArtCoroutine(LocalContext.current, model, navController as NavHostController, hasPremium, 1),
    { navigateToNextScreen(model, navController, hasPremium) },
  )
}

fun navigateToNextScreen(model: IntroViewModel, navController: NavController, bool: Boolean) {
  when (CompleteIntroAction) {
    CompleteIntroAction -> {
      // The effect is sent from the view model's scope on the main dispatcher, not from the
      // composition, so the send is not tied to this composable.
      model.viewModelScope.launch(Dispatchers.Main) {
        model.sendEffect(IntroCompletedEffect)
      }
    }
  }
  // This runs before either navigate call below.
  D1_2.r(navController, Routes.INTRO)

  if (bool) {
    val arg = LanguageArgs(false)
    val json = appJson
    // The argument object becomes JSON and Uri.encode escapes it, so braces and quotes fit in the
    // query parameter; the destination must decode it with the same serializer.
    val route = "language_screen?parametersArg=${Uri.encode(json.encodeToString(LanguageArgs.serializer(), arg))}"
    Timber.tag("DataPassNavigation").d(route)
    navController.navigate(
      route,
      null
    )
  } else {
    val subs = SubscriptionType.SUBS
    // Both fields are set to "INTRO".
    val args = SubscriptionArgs("INTRO", "INTRO")
    val json = appJson
    val route = "subscription_screen?parametersArg=${Uri.encode(json.encodeToString(SubscriptionArgs.serializer(), args))}"
    Timber.tag("DataPassNavigation").d(route)
    navController.navigate(
      route,
      null
    )
  }
}

/*
 * Turns an integer action id into one navigation step on a NavHostController, packaged as a
 * no-argument function that screens can hold as a callback. Steps with arguments serialize an
 * argument object with NavArgsJson.json, URI-encode the JSON and append it to the route as
 * parametersArg. The rest go to a bare route, pop the back stack, or call D1_2.r with a
 * NavDestinations value. invoke returns Unit for every id, and an id with no branch does nothing.
 */
package co.garrebex.base.ui.features.home

import tracking.AnalyticsEvent
import androidx.navigation.NavHostController
import android.net.Uri
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import com.google.android.gms.internal.measurement.D1_2
import navargs.NavArgsJson
import routes.NavDestinations

/**
 * actionId selects one navigation step. Ids with no branch here (14 and up) are in
 * HomeNavigationActionUnbuilt.
 */
class HomeNavigationAction(
    private val navigator: NavHostController,
    private val actionId: Int,
) : Function0<Any> {
  /** The same action for a controller typed by its base class, as HomeContent holds it. */
  constructor(navigator: androidx.navigation.NavController, actionId: Int) : this(navigator as NavHostController, actionId)

  override fun invoke(): Any {
    when (actionId) {
      0 -> {
        val trendingScreenArg = TrendingScreenArg(false, ArtType.IMG_IMG)
        // Uri.encode escapes the JSON's braces, quotes and colons, so the argument survives as a
        // single query value.
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(TrendingScreenArg.serializer(), trendingScreenArg))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.navigate("trending_screen?parametersArg=$encoded", null)
      }
      1 -> {
        // Ids 1, 8 and 13 all open subscription_screen and differ only in the two strings passed
        // to SubscriptionArgs. Id 8 also passes an AnalyticsEvent named click_upgrade to Nc.i_2.f
        // first.
        val subscriptionArgs = SubscriptionArgs("HOME", "PREMIUM_BADGE")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.navigate("subscription_screen?parametersArg=$encoded", null)
      }
      2 -> navigator.navigate("setting_screen", null)
      3 -> D1_2.r(navigator, NavDestinations.HOME)
      // These four ids share one step, and the Boolean that popBackStack returns is dropped.
      4, 5, 6, 7 -> navigator.popBackStack()
      8 -> {
        Nc.i_2.f(AnalyticsEvent("click_upgrade", null))
        val subscriptionArgs = SubscriptionArgs("SETTING", "PREMIUM_BADGE")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.navigate("subscription_screen?parametersArg=$encoded", null)
      }
      9 -> navigator.navigate("manage_subscription_screen", null)
      10 -> D1_2.r(navigator, NavDestinations.SETTINGS)
      11 -> {
        val languageArg = LanguageArg(true)
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(LanguageArg.serializer(), languageArg))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.navigate("language_screen?parametersArg=$encoded", null)
      }
      12 -> navigator.navigate("themes_screen", null)
      13 -> {
        val subscriptionArgs = SubscriptionArgs("TEMPLATE_CONTENT", "REMOVE_WATERMARK")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.navigate("subscription_screen?parametersArg=$encoded", null)
      }
      // 14, 15 and the others: HomeNavigationActionUnbuilt (out of the build, see the README).
    }
    return Unit
  }
}

package co.garrebex.base.ui.features.home

import android.net.Uri
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import com.google.android.gms.internal.measurement.D1_2
import navargs.NavArgsJson
import routes.NavDestinations

/**
 * actionId selects one navigation step. Ids with no branch return a q4.y_2 built from the
 * navigator instead of Unit.
 */
class HomeNavigationAction(
    private val navigator: q4.x_2,
    private val actionId: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when (actionId) {
      0 -> {
        val trendingScreenArg = TrendingScreenArg(false, ArtType.IMG_IMG)
        // The argument is encoded to JSON and then URI-encoded, so the serialized object survives
        // as the parametersArg query value.
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(TrendingScreenArg.serializer(), trendingScreenArg))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.a("trending_screen?parametersArg=$encoded", null)
      }
      1 -> {
        val subscriptionArgs = SubscriptionArgs("HOME", "PREMIUM_BADGE")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.a("subscription_screen?parametersArg=$encoded", null)
      }
      2 -> navigator.a("setting_screen", null)
      3 -> D1_2.r(navigator, NavDestinations.HOME)
      // Ids 4 to 7 all make the same single call.
      4, 5, 6, 7 -> navigator.b()
      8 -> {
        // click_upgrade is logged before opening the subscription screen. The source SETTING sets
        // this entry apart from the HOME entry in branch 1.
        Nc.i_2.f(Oc.c_2("click_upgrade", null))
        val subscriptionArgs = SubscriptionArgs("SETTING", "PREMIUM_BADGE")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.a("subscription_screen?parametersArg=$encoded", null)
      }
      9 -> navigator.a("manage_subscription_screen", null)
      10 -> D1_2.r(navigator, NavDestinations.SETTINGS)
      11 -> {
        val languageArg = LanguageArg(true)
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(LanguageArg.serializer(), languageArg))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.a("language_screen?parametersArg=$encoded", null)
      }
      12 -> navigator.a("themes_screen", null)
      13 -> {
        val subscriptionArgs = SubscriptionArgs("TEMPLATE_CONTENT", "REMOVE_WATERMARK")
        val encoded = Uri.encode(NavArgsJson.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navigator.a("subscription_screen?parametersArg=$encoded", null)
      }
      14 -> D1_2.r(navigator, NavDestinations.PROFILE)
      15 -> {
        val currentEntry = navigator.f
        var hasMoreThanGraph = false
        if (navigator.g) {
          // This counts back-stack entries whose b is not a q4.u_2. The flag is true only when
          // there are two or more such entries.
          var count = 0
          for (element in navigator.b.d) {
            if (element.b !is q4.u_2) {
              count++
              if (count < 0)
                 t9.b_2.M()
            }
          }
           hasMoreThanGraph = (count > 1)
        }
        // The flag is set before the callback runs, so the callback sees the new value. When
        // navigator.g is false, the flag stays false.
        currentEntry.a = hasMoreThanGraph
        (currentEntry.c as Function0<*>?)?.invoke()
      }
      else -> return q4.y_2(navigator.a, navigator.b.q)
    }
    return Unit
  }
}

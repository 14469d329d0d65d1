package co.garrebex.base.ui.features.home

import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.D1_2
import routes.NavDestinations

/**
 * The actions of [HomeNavigationAction] that stay out of the build, moved as they are: 14 leaves a
 * PROFILE destination that no graph has, 15 reads NavController's private back-press state, and
 * the others build its private NavInflater set-up. Same constructor and `when`.
 */
class HomeNavigationActionUnbuilt(
    private val navigator: NavHostController,
    private val actionId: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when (actionId) {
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

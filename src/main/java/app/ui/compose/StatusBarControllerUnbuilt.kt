package app.ui.compose

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * The mode of [StatusBarController] that stays out of the build, moved as it is: androidx.core's
 * WindowInsetsControllerCompat implementations under shrunk `F2.u0_2`, `v0_2`, `w0_2` (the
 * library's own are package-private), `A.d_2(view)` and `h1.G_2.v`, which exist nowhere. Same
 * constructors and `when`.
 */
class StatusBarControllerUnbuilt private constructor(val mode: Int, val enabled: Boolean, val target: Any) : Function0<Any?> {
    constructor(view: View, isLightStatusBars: Boolean) : this(1, isLightStatusBars, view)

    override fun invoke(): Any? = when (mode) {
        else -> {
            val view = target as View
            val context = view.context

            // The view's context must itself be an Activity. A wrapped context fails this cast
            // with ClassCastException.
            val window = (context as Activity).window
            window.statusBarColor = h1.G_2.v(h1.p_2.i)
            val windowInsetsController = A.d_2(view)
            // There are three paths by API level: 35 and above, 30 through 34, and below 30. Each
            // one gets the controller for the same window and view.
            val controller = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    F2.w0_2(window, windowInsetsController)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    F2.v0_2(window, windowInsetsController)
                }
                else -> {
                    F2.u0_2(window, windowInsetsController)
                }
            }
            // This passes the inverse of enabled, so the light status bar appearance is opposite
            // to the flag.
            controller.r(!enabled)
            Unit
        }
    }
}

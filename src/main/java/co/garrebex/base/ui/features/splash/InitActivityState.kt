/*
 * Wraps the Activity handed to SDK start-up, with a short toString.
 */
package co.garrebex.base.ui.features.splash

import android.app.Activity

data class InitActivityState(
    val activity: Activity,
) {
    override fun toString(): String = "Init(activity=$activity)"
}

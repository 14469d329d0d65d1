package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import O0.K
import O0.d
import O0.f
import O0.j0
import app.art.ui.DeferredAction
import co.garrebex.base.ui.features.camera.CameraMode

/**
 * AnimatedVisibility content showing the toggle for [fromState], marked as
 * selected when it equals [toState]; the click action is remembered per
 * [onToggle] and mode.
 */
class AnimatedVisibilityContent(val fromState: CameraMode, val toState: CameraMode, val onToggle: Function1<Any?, Any?>, val stateHolder: O0.a0_2<*>) : Function3<AnimatedVisibilityScope, O0.o_2, Int, Unit> {
    override fun invoke(anim: AnimatedVisibilityScope, composer: O0.o_2, i2: Int) {
        val modifier = androidx.compose.animation.c_2.a()
        val selected = toState == fromState
        // The click action is rebuilt only when onToggle or the mode's ordinal changes. A change
        // to stateHolder alone reuses the remembered action.
        val changed = composer.f(onToggle) or composer.d(fromState.ordinal)
        var onClick = composer.K()
        if (changed || onClick === O0.k_2.a) {
            onClick = DeferredAction(onToggle, fromState, stateHolder, 1)
            composer.j0(onClick)
        }
        com.facebook.appevents.j_2.c(modifier, fromState, false, selected, onClick as Function0<*>, composer, 0, 4)
    }
}

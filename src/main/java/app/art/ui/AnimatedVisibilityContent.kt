/*
 * Builds a CanvasGradientDrawer from the two images, the progress value, the visibility flag and
 * the indicator colour, and passes it with a FillElement modifier to H.m_2.a. The object read back
 * from composer.K() is reused unless the checks on these inputs report a change or it is O0.k_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FillElement
import O0.*

class AnimatedVisibilityContent(
    @JvmField val startImage: w6.k_2,
    @JvmField val endImage: w6.k_2,
    @JvmField val progressState: m0.b_2<Float, *>,
    @JvmField val visibleState: O0.a0_2<Boolean>,
    @JvmField val indicatorColor: Long
) : Be.o_2<AnimatedVisibilityScope, O0.o_2, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: O0.o_2, changed: Int) {
        val modifier: FillElement = androidx.compose.foundation.layout.c_2.c
        // These use plain or rather than ||, so all seven checks run every time, even after an
        // earlier one returns true.
        val invalid = composer.f(x1.i_2.d) or composer.f(startImage) or composer.f(endImage) or
            composer.h(progressState) or composer.f(visibleState) or composer.g(false) or
            composer.e(indicatorColor)
        var onDraw = composer.K()
        if (invalid || onDraw === O0.k_2.a) {
            onDraw = CanvasGradientDrawer(startImage, endImage, progressState, visibleState, indicatorColor)
            composer.j0(onDraw)
        }
        @Suppress("UNCHECKED_CAST")
        H.m_2.a(modifier, onDraw as Be.k_2<j1.d_2, Unit>, composer, 6)
    }
}

/*
 * Compose lambda that passes its captured modifier, start value, duration and shape, together with
 * the Composer, to one composable call.
 */
package co.garrebex.base.ui.features.splash;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

/**
 * Composable body that forwards the captured arguments.
 */
public final class SplashTransitionAction implements Function2 {
    public final Modifier animState;
    public final float startValue;
    public final Shape transition;

    public final long durationMillis;

    /**
     * mask is accepted but not stored, so it has no effect here.
     */
    public SplashTransitionAction(Modifier animState, float startValue, long durationMillis, Shape transition, int mask) {
        this.animState = animState;
        this.startValue = startValue;
        this.durationMillis = durationMillis;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is ignored.
        Composer composer = (Composer) p1;
        int flags = O0.b_2.z(1);
        t9.b_2.h(animState, startValue, durationMillis, transition, composer, flags);
        return Unit.INSTANCE;
    }
}

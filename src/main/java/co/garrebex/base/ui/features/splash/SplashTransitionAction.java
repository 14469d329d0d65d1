package co.garrebex.base.ui.features.splash;

import Be.Function2;

import O0.Composer;

import a1.p_2;

import h1.K_2;

import ne.Unit;

/**
 * Composable body that forwards the captured arguments.
 */
public final class SplashTransitionAction implements Function2 {
    public final p_2 animState;
    public final float startValue;
    public final K_2 transition;

    public final long durationMillis;

    public SplashTransitionAction(p_2 animState, float startValue, long durationMillis, K_2 transition, int mask) {
        this.animState = animState;
        this.startValue = startValue;
        this.durationMillis = durationMillis;
        this.transition = transition;
    }

    /**
     * Uses the captured values on every call; p1 must be a Composer or the cast throws.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = O0.b_2.z(1);
        // durationMillis comes before transition here, which differs from the constructor's order.
        t9.b_2.h(animState, startValue, durationMillis, transition, composer, flags);
        return Unit.INSTANCE;
    }
}

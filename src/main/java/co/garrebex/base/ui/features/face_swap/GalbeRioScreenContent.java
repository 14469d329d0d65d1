/*
 * Holds every argument of a GalbeRioScreen call, from the modifier and flags through the
 * callbacks, the premium view model and the content lambda. It replays that call each time it is
 * invoked with a composer.
 */
package co.garrebex.base.ui.features.face_swap;

import H0.p0_2;

import O0.o_2;

import a1.p_2;

import co.garrebex.base.ui.global.AppPremiumViewModel;

import ne.C_2;

import q4.x_2;

/**
 * Invokes GalbeRioScreen again with the captured arguments and the stored change mask.
 */
public final class GalbeRioScreenContent implements Be.n_2 {
    public final p_2 modifier;
    public final boolean firstFlag;
    public final Be.a_2 onBack;
    public final x_2 controller;
    public final p0_2 state;
    public final boolean secondFlag;
    public final Be.o_2 onConfirm;
    public final AppPremiumViewModel premiumViewModel;
    public final Be.a_2 onAction;
    public final Be.n_2 content;
    /**
     * Before the call, changed is ORed with 1. For example, 6 becomes 7, and 7 stays 7.
     */
    public final int changed;

    public GalbeRioScreenContent(p_2 modifier, boolean firstFlag, Be.a_2 onBack, x_2 controller, p0_2 state, boolean secondFlag, Be.o_2 onConfirm, AppPremiumViewModel appPremiumViewModel, Be.a_2 onAction, Be.n_2 content, int changed) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.onBack = onBack;
        this.controller = controller;
        this.state = state;
        this.secondFlag = secondFlag;
        this.onConfirm = onConfirm;
        this.premiumViewModel = appPremiumViewModel;
        this.onAction = onAction;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The first argument is cast to o_2, not Composer, so any other type throws
     * ClassCastException. The incoming mask is read and ignored.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        GalbeRioScreens.GalbeRioScreen(this.modifier, this.firstFlag, this.onBack, this.controller, this.state, this.secondFlag, this.onConfirm, this.premiumViewModel, this.onAction, this.content, composer, O0.b_2.z(this.changed | 1));
        return C_2.a;
    }
}

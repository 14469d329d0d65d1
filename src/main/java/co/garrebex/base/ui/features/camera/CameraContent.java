package co.garrebex.base.ui.features.camera;

import Be.k_2;
import Be.n_2;

import O0.o_2;

import a1.p_2;

import java.util.List;

import ne.C_2;

/**
 * Captures every argument of CameraComposables.CameraContent so the composable can be invoked
 * again with the same inputs.
 */
public final class CameraContent implements n_2 {
    public final p_2 modifier;
    public final List items;
    public final boolean firstFlag;
    public final float scale;
    public final CameraMode mode;
    public final boolean secondFlag;
    public final K5.h_2 style;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final k_2 onSelect;
    public final Be.a_2 onFirstClick;
    public final Be.a_2 onSecondClick;
    public final Be.a_2 onThirdClick;
    public final Be.a_2 onFourthClick;
    public final k_2 onChange;

    public CameraContent(p_2 modifier, List items, boolean firstFlag, float scale, CameraMode mode, boolean secondFlag, K5.h_2 style, boolean thirdFlag, boolean fourthFlag, k_2 onSelect, Be.a_2 onFirstClick, Be.a_2 onSecondClick, Be.a_2 onThirdClick, Be.a_2 onFourthClick, k_2 onChange, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.firstFlag = firstFlag;
        this.scale = scale;
        this.mode = mode;
        this.secondFlag = secondFlag;
        this.style = style;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.onSelect = onSelect;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onChange = onChange;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        // The forwarded change mask is always O0.b_2.z(1), regardless of changedArg.
        CameraComposables.CameraContent(this.modifier, this.items, this.firstFlag, this.scale, this.mode, this.secondFlag, this.style, this.thirdFlag, this.fourthFlag, this.onSelect, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onChange, composer, O0.b_2.z(1));
        return C_2.a;
    }
}

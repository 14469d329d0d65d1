/*
 * A Function2 that redraws the camera content when it is invoked with a Composer. The constructor
 * stores fifteen values, among them the modifier, the item list, the scale, the mode, the style,
 * four flags and six callbacks. invoke passes all of them, in constructor order, to
 * CameraComposables.CameraContent, together with the composer, O0.b_2.z(1) and 0. Every field is
 * final, so each call draws from the same inputs.
 */
package co.garrebex.base.ui.features.camera;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import ne.C_2;

public final class CameraContent implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean firstFlag;
    public final float scale;
    public final CameraMode mode;
    public final boolean secondFlag;
    public final options.CameraOption style;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onFirstClick;
    public final kotlin.jvm.functions.Function0 onSecondClick;
    public final kotlin.jvm.functions.Function0 onThirdClick;
    public final kotlin.jvm.functions.Function0 onFourthClick;
    public final Function1 onChange;

    /**
     * The trailing flags parameter is not kept in any field.
     */
    public CameraContent(Modifier modifier, List items, boolean firstFlag, float scale, CameraMode mode, boolean secondFlag, options.CameraOption style, boolean thirdFlag, boolean fourthFlag, Function1 onSelect, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function0 onSecondClick, kotlin.jvm.functions.Function0 onThirdClick, kotlin.jvm.functions.Function0 onFourthClick, Function1 onChange, int flags) {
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

    /**
     * A composerArg that is not a Composer throws ClassCastException. changedArg must be a Number,
     * but its value is discarded.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fixed value 1 goes to O0.b_2.z in place of the incoming change mask, and the last
        // argument is always 0.
        CameraComposables.CameraContent(this.modifier, this.items, this.firstFlag, this.scale, this.mode, this.secondFlag, this.style, this.thirdFlag, this.fourthFlag, this.onSelect, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onChange, composer, O0.b_2.z(1), 0);
        return C_2.a;
    }
}

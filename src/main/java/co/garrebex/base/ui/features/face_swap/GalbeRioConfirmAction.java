/*
 * A Function0 that forwards the captured text and style to onConfirm. It adds a third Boolean
 * derived from the two stored flags.
 */
package co.garrebex.base.ui.features.face_swap;

import co.garrebex.base.data.galberio.GalbeRioStyle;

import ne.C_2;

public final class GalbeRioConfirmAction implements kotlin.jvm.functions.Function0 {
    public final GalbeRioStyle style;
    public final kotlin.jvm.functions.Function3 onConfirm;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public GalbeRioConfirmAction(GalbeRioStyle galbeRioStyle, kotlin.jvm.functions.Function3 onConfirm, String str, boolean firstFlag, boolean secondFlag) {
        this.style = galbeRioStyle;
        this.onConfirm = onConfirm;
        this.text = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final Object invoke() {
        GalbeRioStyle galbeRioStyle = this.style;
        // With a null style, onConfirm is not called and the action only returns C_2.a.
        if (galbeRioStyle != null) {
            // The Boolean is true only when both flags are false. For example, firstFlag=false and
            // secondFlag=true give false.
            this.onConfirm.invoke(this.text, galbeRioStyle, Boolean.valueOf(!this.firstFlag && !this.secondFlag));
        }
        return C_2.a;
    }
}

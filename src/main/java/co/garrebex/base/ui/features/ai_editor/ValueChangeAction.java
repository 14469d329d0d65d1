/*
 * Reports a new ImageSize only when it differs from the current one. All six mode branches run the
 * same check, so mode has no effect on what invoke does, and each branch returns Unit.
 */
package co.garrebex.base.ui.features.ai_editor;

import image.ImageSize;

public final class ValueChangeAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ImageSize oldValue;
    public final ImageSize newValue;
    public final kotlin.jvm.functions.Function1 onChange;

    public ValueChangeAction(ImageSize oldValue, ImageSize newValue, kotlin.jvm.functions.Function1 onChange, int mode) {
        this.mode = mode;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The comparison is by reference: if newValue is the same object as oldValue,
                // onChange is not called. If only one of the two is null, the call still happens
                // and passes newValue.
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
            case 1:
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
            case 2:
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
            case 3:
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
            case 4:
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
            default:
                if (this.oldValue != this.newValue) {
                    this.onChange.invoke(this.newValue);
                }
                return ne.C_2.a;
        }
    }
}

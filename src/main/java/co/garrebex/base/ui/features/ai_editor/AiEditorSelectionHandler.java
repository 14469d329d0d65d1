/*
 * Routes an ImageSize item into one of two MutableState holders, based on two boolean flags passed
 * at call time. The item and both targets are fixed at construction. Both switch branches behave
 * identically, so actionId has no effect on the result.
 */
package co.garrebex.base.ui.features.ai_editor;

import image.ImageSize;

public final class AiEditorSelectionHandler implements kotlin.jvm.functions.Function2 {
    public final int actionId;
    public final ImageSize item;
    public final androidx.compose.runtime.MutableState firstTarget;
    public final androidx.compose.runtime.MutableState secondTarget;

    public AiEditorSelectionHandler(ImageSize item, androidx.compose.runtime.MutableState firstTarget, androidx.compose.runtime.MutableState secondTarget, int actionId) {
        this.actionId = actionId;
        this.item = item;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int actionId = this.actionId;
        // Both arguments are unboxed straight to boolean, so a null or non-Boolean argument throws
        // here before any state is touched.
        boolean isSelected1st = (Boolean) param1;
        boolean isSelected2nd = (Boolean) param2;
        switch (actionId) {
            case 0: {
                ImageSize subItem = this.item;
                // The first flag wins: with both flags true only firstTarget is set, and with both
                // false neither state changes.
                if (isSelected1st) {
                    this.firstTarget.setValue(subItem);
                } else if (isSelected2nd) {
                    this.secondTarget.setValue(subItem);
                }
                return ne.C_2.a;
            }
            default: {
                ImageSize subItem2 = this.item;
                if (isSelected1st) {
                    this.firstTarget.setValue(subItem2);
                } else if (isSelected2nd) {
                    this.secondTarget.setValue(subItem2);
                }
                return ne.C_2.a;
            }
        }
    }
}

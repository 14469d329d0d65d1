package co.garrebex.base.ui.features.ai_editor;

import model.ArtStyleValue;

/**
 * Stores item into one of two state holders, depending on two Boolean flags.
 */
public final class AiEditorSelectionHandler implements Be.n_2 {
    public final int actionId;
    public final ArtStyleValue item;
    public final O0.a0_2 firstTarget;
    public final O0.a0_2 secondTarget;

    public AiEditorSelectionHandler(ArtStyleValue item, O0.a0_2 firstTarget, O0.a0_2 secondTarget, int actionId) {
        this.actionId = actionId;
        this.item = item;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int actionId = this.actionId;
        boolean isSelected1st = (Boolean) param1;
        boolean isSelected2nd = (Boolean) param2;
        switch (actionId) {
            case 0: {
                ArtStyleValue subItem = this.item;
                // The first flag wins: if both are true only firstTarget changes, and if both are
                // false neither does. Null arguments throw on unboxing.
                if (isSelected1st) {
                    this.firstTarget.setValue(subItem);
                } else if (isSelected2nd) {
                    this.secondTarget.setValue(subItem);
                }
                return ne.C_2.a;
            }
            // Behaves the same as case 0.
            default: {
                ArtStyleValue subItem2 = this.item;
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

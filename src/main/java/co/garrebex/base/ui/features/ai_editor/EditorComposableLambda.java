package co.garrebex.base.ui.features.ai_editor;

import settings.ThemeMode;

import style.ArtStyleValue;

import app.ui.theme.ThemeScreenKt;

/**
 * Calls one of three composables with the captured arguments. Kind 0 calls ToolPicker, kind 1
 * calls ToolSelector, and any other kind calls ThemeScreen.
 */
public final class EditorComposableLambda implements Be.n_2 {
    public final int kind;
    /**
     * Typed as Enum so one class serves both ArtStyleValue and ThemeMode. The cast in invoke
     * throws if tag does not match the type that kind expects.
     */
    public final Enum tag;
    public final boolean flag;
    public final boolean flag2;
    public final Be.k_2 callback;

    /**
     * The changed argument is not kept. Each call passes 1 in its place.
     */
    public EditorComposableLambda(Enum tag, boolean flag, boolean flag2, Be.k_2 callback, int changed, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.flag = flag;
        this.flag2 = flag2;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                O0.o_2 composer = (O0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                // A changedObject that is not an Integer throws before the composable is called.
                AIEditorScreenKt.ToolPicker((ArtStyleValue) this.tag, this.flag, flag2, this.callback, composer, O0.b_2.z(1));
                return ne.C_2.a;
            case 1:
                O0.o_2 composer2 = (O0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                AIEditorScreenKt.ToolSelector((ArtStyleValue) this.tag, this.flag, flag2, this.callback, composer2, O0.b_2.z(1));
                return ne.C_2.a;
            default:
                O0.o_2 composer3 = (O0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                ThemeScreenKt.ThemeScreen((ThemeMode) this.tag, this.flag, flag2, this.callback, composer3, O0.b_2.z(1));
                return ne.C_2.a;
        }
    }
}

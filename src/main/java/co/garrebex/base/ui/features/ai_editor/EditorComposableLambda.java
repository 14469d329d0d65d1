package co.garrebex.base.ui.features.ai_editor;

import theme.ThemeMode;

import image.ImageSize;

import app.ui.theme.ThemeScreenKtKt;

/**
 * Calls one of three composables with the captured arguments. Kind 0 calls ResolutionPicker, kind
 * 1 calls SaveResolutionPicker, and any other kind calls themeModeSelector.
 */
public final class EditorComposableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Typed as Enum so one class serves both ImageSize and ThemeMode. The cast in invoke
     * throws if tag does not match the type that kind expects.
     */
    public final Enum tag;
    public final boolean flag;
    public final boolean flag2;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The changed argument is not kept. Each call passes 1 in its place.
     */
    public EditorComposableLambda(Enum tag, boolean flag, boolean flag2, kotlin.jvm.functions.Function1 callback, int changed, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                // A changedObject that is not an Integer throws before the composable is called.
                AIEditorScreenKt.ResolutionPicker((ImageSize) this.tag, this.flag, flag2, this.callback, composer, O0.b_2.z(1));
                return ne.C_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                AIEditorScreenKt.SaveResolutionPicker((ImageSize) this.tag, this.flag, flag2, this.callback, composer2, O0.b_2.z(1));
                return ne.C_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                ThemeScreenKtKt.themeModeSelector((ThemeMode) this.tag, this.flag, flag2, this.callback, composer3, O0.b_2.z(1));
                return ne.C_2.a;
        }
    }
}

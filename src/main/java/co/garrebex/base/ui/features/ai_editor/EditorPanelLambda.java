package co.garrebex.base.ui.features.ai_editor;

/**
 * Calls EraserToolPanel again with the eight captured arguments, in the order the constructor takes
 * them.
 */
public final class EditorPanelLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean visible;
    public final MaskController state;
    public final EraserTool config;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function1 onValueChange;

    public EditorPanelLambda(boolean visible, MaskController state, EraserTool config, kotlin.jvm.functions.Function1 onChange, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function1 onValueChange, int changed) {
        this.visible = visible;
        this.state = state;
        this.config = config;
        this.onChange = onChange;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Argument order must follow EraserToolPanel's parameters. The two Function1 callbacks share
        // a type, as do the two Function0 callbacks, so swapping either pair still compiles.
        AIEditorScreenKt.EraserToolPanel(this.visible, this.state, this.config, this.onChange, this.enabled, this.onClick, this.onLongClick, this.onValueChange, composer, O0.b_2.z(1));
        return ne.C_2.a;
    }
}

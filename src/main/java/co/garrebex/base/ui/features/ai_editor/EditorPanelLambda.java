package co.garrebex.base.ui.features.ai_editor;

/**
 * Calls EditorToolbar again with the eight captured arguments, in the order the constructor takes
 * them.
 */
public final class EditorPanelLambda implements Be.n_2 {
    public final boolean visible;
    public final ImageExportController state;
    public final EditorPanelConfig config;
    public final Be.k_2 onChange;
    public final boolean enabled;
    public final Be.a_2 onClick;
    public final Be.a_2 onLongClick;
    public final Be.k_2 onValueChange;

    public EditorPanelLambda(boolean visible, ImageExportController state, EditorPanelConfig config, Be.k_2 onChange, boolean enabled, Be.a_2 onClick, Be.a_2 onLongClick, Be.k_2 onValueChange, int changed) {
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
        O0.o_2 composer = (O0.o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Argument order must follow EditorToolbar's parameters. The two Be.k_2 callbacks share a
        // type, as do the two Be.a_2 callbacks, so swapping either pair still compiles.
        AIEditorScreenKt.EditorToolbar(this.visible, this.state, this.config, this.onChange, this.enabled, this.onClick, this.onLongClick, this.onValueChange, composer, O0.b_2.z(1));
        return ne.C_2.a;
    }
}

package co.garrebex.base.ui.features.ai_editor;

/**
 * Calls ToolButton again with the captured arguments, its changed bits and flags.
 */
public final class ToolbarComposableLambda implements Be.n_2 {
    public final a1.p_2 model;
    public final t0.c0_2 theme;
    public final boolean enabled;
    public final boolean selected;
    public final h1.K_2 shape;
    public final String text;
    public final Be.a_2 onClick;
    public final Be.n_2 content;
    public final int changed;
    public final int flags;

    public ToolbarComposableLambda(a1.p_2 model, t0.c0_2 theme, boolean enabled, boolean selected, h1.K_2 shape, String text, Be.a_2 onClick, Be.n_2 content, int changed, int flags) {
        this.model = model;
        this.theme = theme;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.text = text;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        O0.o_2 composer = (O0.o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Keeps the caller's changed bits and sets bit 0, then passes flags through unchanged. For
        // example, changed 6 becomes 7.
        AIEditorScreenKt.ToolButton(this.model, this.theme, this.enabled, this.selected, this.shape, this.text, this.onClick, this.content, composer, O0.b_2.z(this.changed | 1), this.flags);
        return ne.C_2.a;
    }
}

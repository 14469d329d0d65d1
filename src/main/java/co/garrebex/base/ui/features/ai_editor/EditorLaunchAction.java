package co.garrebex.base.ui.features.ai_editor;

public final class EditorLaunchAction implements Be.n_2 {
    public final String $prompt;
    public final q4.x_2 launcher;
    public final boolean phase;
    public final int $width;
    public final int $height;
    public final boolean task;
    public final boolean tool;
    public final Be.a_2 $onSave;
    public final Be.a_2 $onReset;
    public final Be.a_2 $onCancel;

    /**
     * The final int argument is not stored. Every stored field is passed unchanged to
     * AIEditorScreenKt.format.
     */
    public EditorLaunchAction(
            String str,
            q4.x_2 navController,
            boolean z,
            int f2,
            int f3,
            boolean z2,
            boolean z3,
            Be.a_2 functionalInterface,
            Be.a_2 onReset,
            Be.a_2 onCancel,
            int i) {
        this.$prompt = str;
        this.launcher = navController;
        this.phase = z;
        this.$width = f2;
        this.$height = f3;
        this.task = z2;
        this.tool = z3;
        this.$onSave = functionalInterface;
        this.$onReset = onReset;
        this.$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AIEditorScreenKt.format(this.$prompt, this.launcher, this.phase, this.$width, this.$height, this.task, this.tool, this.$onSave, this.$onReset, this.$onCancel, (O0.o_2) obj, O0.b_2.z(1));
        return ne.C_2.a;
    }
}

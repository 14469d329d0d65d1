/*
 * Renders the editor toolbar as a composable lambda. The prompt, navigation controller, three
 * flags, size and three callbacks are captured once. Each call from Compose redraws EditorToolbar
 * with them and the given composer.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class EditorLaunchAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $prompt;
    public final androidx.navigation.NavController launcher;
    public final boolean phase;
    /**
     * These two ints become EditorToolbar's fourth and fifth arguments, in that order.
     */
    public final int $width;
    public final int $height;
    public final boolean task;
    public final boolean tool;
    public final kotlin.jvm.functions.Function0 $onSave;
    public final kotlin.jvm.functions.Function0 $onReset;
    /**
     * None of the three callbacks is run here; EditorToolbar receives them in the order save,
     * reset, cancel.
     */
    public final kotlin.jvm.functions.Function0 $onCancel;

    /**
     * The final int argument is not stored. Every stored field is passed unchanged to
     * AIEditorScreenKt.EditorToolbar.
     */
    public EditorLaunchAction(
            String str,
            androidx.navigation.NavController navController,
            boolean z,
            int f2,
            int f3,
            boolean z2,
            boolean z3,
            kotlin.jvm.functions.Function0 functionalInterface,
            kotlin.jvm.functions.Function0 onReset,
            kotlin.jvm.functions.Function0 onCancel,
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
        // The second invoke argument is only unboxed and never forwarded, so a non-Integer fails
        // with ClassCastException. O0.b_2.z(1) is always passed as the last argument.
        AIEditorScreenKt.EditorToolbar(this.$prompt, this.launcher, this.phase, this.$width, this.$height, this.task, this.tool, this.$onSave, this.$onReset, this.$onCancel, (androidx.compose.runtime.Composer) obj, O0.b_2.z(1));
        // Returns the same completion value as the other lambdas in this package.
        return ne.C_2.a;
    }
}

/*
 * Whenever Compose invokes it, this callback calls AIEditorScreenKt.ToolButton again with the
 * eight captured values, followed by the Composer, the changed bits and flags.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class ToolbarComposableLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier model;
    public final androidx.compose.foundation.layout.PaddingValues theme;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.graphics.Shape shape;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    /**
     * Passed to ToolButton as its last argument without change.
     */
    public final int flags;

    public ToolbarComposableLambda(androidx.compose.ui.Modifier model, androidx.compose.foundation.layout.PaddingValues theme, boolean enabled, boolean selected, androidx.compose.ui.graphics.Shape shape, String text, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content, int changed, int flags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed | 1 sets the lowest bit before the value goes to O0.b_2.z, so changed 6 becomes
        // 7 and 7 stays 7. The arguments must follow ToolButton's parameter order, and because
        // enabled and selected are both boolean, swapping them would still compile.
        AIEditorScreenKt.ToolButton(this.model, this.theme, this.enabled, this.selected, this.shape, this.text, this.onClick, this.content, composer, O0.b_2.z(this.changed | 1), this.flags);
        return ne.C_2.a;
    }
}

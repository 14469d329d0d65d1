package co.garrebex.base.ui.features.ai_editor;

public final class DialogOpenAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final androidx.compose.ui.Modifier $canvasHolder;
    public final String $generatedUrl;

    public DialogOpenAction(androidx.compose.ui.Modifier modifierChain, String str, int i) {
        // This constructor always sets variant 0 and ignores i, so objects built this way only
        // take the GeneratingView branch.
        this.variant = 0;
        this.$canvasHolder = modifierChain;
        this.$generatedUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 1 and above go to l3.c_2 with the same holder and url. The second argument is
        // never read.
        switch (this.variant) {
            case 0:
                AIEditorScreenKt.GeneratingView(this.$canvasHolder, this.$generatedUrl, (androidx.compose.runtime.Composer) obj, O0.b_2.z(1));
                return ne.C_2.a;
            default:
                // Variants 1 and above (l3.c_2's two composables) are in DialogOpenActionUnbuilt, out
                // of the build.
                throw new IllegalStateException("DialogOpenAction variant " + this.variant + " is not in the build");
        }
    }

    public DialogOpenAction(String str, androidx.compose.ui.Modifier modifierChain, int i, int i3) {
        this.variant = i3;
        this.$generatedUrl = str;
        this.$canvasHolder = modifierChain;
    }
}

package co.garrebex.base.ui.features.ai_editor;

/**
 * Variants 1 and above of DialogOpenAction, moved as they were (out of the build: the shrunk
 * composables l3.c_2.b and c exist nowhere); variant 0 is built in DialogOpenAction.
 */
public final class DialogOpenActionUnbuilt implements Be.n_2 {
    public final int variant;
    public final a1.p_2 $canvasHolder;
    public final String $generatedUrl;

    public DialogOpenActionUnbuilt(a1.p_2 modifierChain, String str, int i) {
        // This constructor always sets variant 0 and ignores i, so objects built this way only
        // take the GeneratedImage branch.
        this.variant = 0;
        this.$canvasHolder = modifierChain;
        this.$generatedUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 1 and above go to l3.c_2 with the same holder and url. The second argument is
        // never read.
        switch (this.variant) {
            case 1:
                l3.c_2.c(O0.b_2.z(1), (O0.o_2) obj, this.$canvasHolder, this.$generatedUrl);
                return ne.C_2.a;
            default:
                l3.c_2.b(O0.b_2.z(49), (O0.o_2) obj, this.$canvasHolder, this.$generatedUrl);
                return ne.C_2.a;
        }
    }

    public DialogOpenActionUnbuilt(String str, a1.p_2 modifierChain, int i, int i3) {
        this.variant = i3;
        this.$generatedUrl = str;
        this.$canvasHolder = modifierChain;
    }
}

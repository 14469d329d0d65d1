package co.garrebex.base.ui.features.ai_editor;

/**
 * Calls LoadingIndicator again with the captured item and id.
 */
public final class ItemComposableLambda implements Be.n_2 {
    public final a1.p_2 item;
    public final long id;

    public ItemComposableLambda(a1.p_2 item, long id, int changed) {
        this.item = item;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        O0.o_2 composer = (O0.o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Passes a fixed 7 as the changed value. The changed argument given to the constructor
        // plays no part.
        AIEditorScreenKt.LoadingIndicator(this.item, this.id, composer, O0.b_2.z(7));
        return ne.C_2.a;
    }
}

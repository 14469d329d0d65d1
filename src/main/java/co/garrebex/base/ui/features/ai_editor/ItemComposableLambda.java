/*
 * Whenever Compose invokes it with a Composer, this callback calls
 * AIEditorScreenKt.LoadingIndicator again with the captured modifier and id.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class ItemComposableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.Modifier item;
    public final long id;

    public ItemComposableLambda(androidx.compose.ui.Modifier item, long id, int changed) {
        this.item = item;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Composer and the Integer changed argument are both cast, so arguments of any other
        // type throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        AIEditorScreenKt.LoadingIndicator(this.item, this.id, composer, O0.b_2.z(7));
        return ne.C_2.a;
    }
}

package app.art.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures the label, size, selected state and click handler for renderGroupChip.
 */
public final class SizeLambda implements Function2 {
    public final String label;
    public final int width;
    public final int height;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;

    public SizeLambda(String str, int width, int height, boolean selected, Function0 clickCallback, int changedFlags) {
        this.label = str;
        this.width = width;
        this.height = height;
        this.selected = selected;
        this.onClick = clickCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on: 4 becomes 5.
        int flags = this.changedFlags | 1;
        ArtStyleComposablesKt.renderGroupChip(this.label, this.width, this.height, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}

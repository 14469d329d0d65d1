/*
 * Replays one ArtStyleComposablesKt.BeforeAfterSlider call when Compose invokes it, with a
 * captured modifier, tint, content scale and two image painters.
 */
package app.art.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.compose.AsyncImagePainter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarLambda implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final ContentScale action;
    public final AsyncImagePainter beforeImage;
    public final AsyncImagePainter afterImage;

    public ToolbarLambda(Modifier modifierChain, long tint, ContentScale action, AsyncImagePainter imageRequestState, AsyncImagePainter imageRequestState2, int marker) {
        this.modifier = modifierChain;
        this.tint = tint;
        this.action = action;
        // beforeImage is passed ahead of afterImage, in the order the constructor receives the two
        // painters.
        this.beforeImage = imageRequestState;
        this.afterImage = imageRequestState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is the constant 385 and defaults is 0, not values from the caller; the Integer
        // argument is only cast.
        ArtStyleComposablesKt.BeforeAfterSlider(this.modifier, this.tint, this.action, this.beforeImage, this.afterImage, composer, RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}

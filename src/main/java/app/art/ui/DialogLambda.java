/*
 * Replays one of three image composables from a single Function2 class, chosen by kind: 0 calls
 * LoadingImage, 1 calls ArtImage, and every other kind calls ImageComparison. The first
 * constructor takes kind from its caller, and the second sets it to 2 for a comparison between two
 * strings. Both store the changed mask and defaults, which invoke passes on after setting the
 * mask's lowest bit.
 */
package app.art.ui;

import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.compose.AsyncImagePainter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogLambda implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind, because invoke casts it to match: an AsyncImagePainter for kind 0,
     * any object for kind 1, and a String for every other kind.
     */
    public final Object payload;
    public final Modifier modifier;
    public final String label;
    public final ContentScale action;
    public final int changedFlags;
    public final int defaults;

    public DialogLambda(Object obj, Modifier modifierChain, String str, ContentScale action, int changedFlags, int defaults, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.modifier = modifierChain;
        this.label = str;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * The argument order differs from the fields: str becomes label and str2 becomes payload. For
     * example, new DialogLambda(m, "a", "b", s, 0, 0) calls ImageComparison(m, "a", "b", s, ...).
     */
    public DialogLambda(Modifier modifierChain, String str, String str2, ContentScale action, int changedFlags, int defaults) {
        this.kind = 2;
        this.modifier = modifierChain;
        this.label = str;
        this.payload = str2;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.changedFlags | 1;
                ArtStyleComposablesKt.LoadingImage((AsyncImagePainter) this.payload, this.modifier, this.label, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = this.changedFlags | 1;
                ComposableHelpersKt.ArtImage(this.payload, this.modifier, this.label, this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2), this.defaults);
                return Unit.INSTANCE;
            // This branch is also reached by any kind above 2 passed to the first constructor; if
            // that payload is not a String, the cast throws ClassCastException.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                GalbeRioBuilderKt.ImageComparison(this.modifier, this.label, (String) this.payload, this.action, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}

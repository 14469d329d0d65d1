/*
 * Captures every argument of ArtStyleComposablesKt.BottomSheet and repeats that call each time
 * Compose invokes it with a composer. Values are stored by position: the Shape goes into
 * typography and the Function3 into shape. The stored flags, not the incoming ones, decide the
 * changed-flags argument.
 */
package app.art.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldRenderer implements Function2 {

    public final Modifier modifier;

    public final ModalBottomSheetState state;

    public final Shape typography;

    public final boolean enabled;

    public final long containerColor;

    public final long contentColor;

    public final long borderColor;

    public final boolean focused;

    public final boolean pressed;

    public final Function2 onValueChange;

    public final Function3 shape;

    /**
     * Used as the changed-flags value: invoke sets bit 0 by ORing in 1 before updateChangedFlags,
     * so 6 becomes 7.
     */
    public final int minLines;

    /**
     * Passed unchanged as BottomSheet's final argument, after the literal 0.
     */
    public final int maxLines;

    public TextFieldRenderer(Modifier modifierChain, ModalBottomSheetState sheetState, Shape colorSet, boolean enabled, long containerColor, long contentColor, long borderColor, boolean focused, boolean pressed, Function2 function2, Function3 composableLambdaImpl, int minLines, int maxLines) {
        this.modifier = modifierChain;
        this.state = sheetState;
        this.typography = colorSet;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.focused = focused;
        this.pressed = pressed;
        this.onValueChange = function2;
        this.shape = composableLambdaImpl;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked by the getClass call above and are otherwise
        // ignored; the arguments go to BottomSheet in constructor order, followed by the composer.
        ArtStyleComposablesKt.BottomSheet(this.modifier, this.state, this.typography, this.enabled, this.containerColor, this.contentColor, this.borderColor, this.focused, this.pressed, this.onValueChange, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.minLines), 0, this.maxLines);
        return Unit.INSTANCE;
    }
}

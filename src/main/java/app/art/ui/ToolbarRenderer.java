/*
 * Captures every argument of ArtStyleComposablesKt.SearchBarWithHint and repeats that call each
 * time Compose invokes it with a composer. Two stored ints become the call's two changed-flags
 * arguments and a third passes through as it is. Because of this, the call can run again with the
 * same inputs, and the flags given at invoke time play no part.
 */
package app.art.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ToolbarRenderer implements Function2 {

    public final TextFieldValue source;

    public final String text;

    public final Modifier modifier;

    public final PaddingValues colors;

    public final KeyboardOptions textStyle;

    public final boolean enabled;

    public final TextStyle style;

    public final FocusRequester keyboard;

    public final Function1 onValueChange;

    public final Function1 onDone;

    public final Function0 trailingIcon;

    /**
     * First changed-flags value: invoke sets bit 0 before updateChangedFlags, so 4 becomes 5.
     */
    public final int minLines;

    /**
     * Second changed-flags value, which goes through updateChangedFlags without bit 0 being
     * forced.
     */
    public final int maxLines;

    /**
     * Passed unchanged as the call's final argument.
     */
    public final int flags;

    public ToolbarRenderer(TextFieldValue textFieldValue, String str, Modifier modifierChain, PaddingValues colorScheme, KeyboardOptions textFieldColors, boolean enabled, TextStyle shape, FocusRequester keyboardOptions, Function1 function1, Function1 function12, Function0 trailingIcon, int minLines, int maxLines, int flags) {
        this.source = textFieldValue;
        this.text = str;
        this.modifier = modifierChain;
        this.colors = colorScheme;
        this.textStyle = textFieldColors;
        this.enabled = enabled;
        this.style = shape;
        this.keyboard = keyboardOptions;
        this.onValueChange = function1;
        this.onDone = function12;
        this.trailingIcon = trailingIcon;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the first flags word gets bit 0 forced on. The incoming flags were only
        // null-checked by the getClass call above and are not used otherwise.
        int updateChangedFlags = 1 | this.minLines;
        int updateChangedFlags2 = this.maxLines;
        // colors holds a PaddingValues, textStyle a KeyboardOptions, style a TextStyle and
        // keyboard a FocusRequester; all go to SearchBarWithHint in constructor order, followed by
        // the composer.
        ArtStyleComposablesKt.SearchBarWithHint(this.source, this.text, this.modifier, this.colors, this.textStyle, this.enabled, this.style, this.keyboard, this.onValueChange, this.onDone, this.trailingIcon, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags), RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags2), this.flags);
        return Unit.INSTANCE;
    }
}

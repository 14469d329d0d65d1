/*
 * Replays one ArtStyleComposablesKt.GradientTitleText call when Compose invokes it, with a
 * captured string, modifier, list, font size, weight, line height and alignment.
 */
package app.art.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final List colors;
    /**
     * fontSize and lineHeight are both long, so keep them in this order through the constructor
     * and the call.
     */
    public final long fontSize;
    public final FontWeight fontSpec;
    public final long lineHeight;
    public final int align;

    public TextLambda(String str, Modifier modifierChain, List list, long fontSize, FontWeight fontFamilySpec, long lineHeight, int align, int marker) {
        this.text = str;
        this.modifier = modifierChain;
        this.colors = list;
        this.fontSize = fontSize;
        this.fontSpec = fontFamilySpec;
        this.lineHeight = lineHeight;
        this.align = align;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed mask is the constant 27649 and defaults is 0 on every replay, so the Integer
        // argument, once cast, has no effect.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ArtStyleComposablesKt.GradientTitleText(this.text, this.modifier, this.colors, this.fontSize, this.fontSpec, this.lineHeight, this.align, composer, RecomposeScopeImplKt.updateChangedFlags(27649), 0);
        return Unit.INSTANCE;
    }
}

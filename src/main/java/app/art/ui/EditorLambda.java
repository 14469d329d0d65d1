/*
 * Holds the fifteen arguments of one ArtStyleComposablesKt.styledText call and replays it when
 * invoked with a Composer. invoke passes the fields in constructor order, then the Composer, then
 * the captured mask with its lowest bit set, run through ComposerUtils.updateChangedFlags.
 */
package app.art.ui;

import core.Unit;
import drawing.Border;
import functions.Function1;
import functions.Function2;
import modifier.ModifierChain;
import runtime.Composer;
import runtime.ComposerUtils;
import shapes.Shape;
import typography.FontFamilySpec;

public final class EditorLambda implements Function2 {
    public final String text;
    public final ModifierChain modifier;
    /**
     * Five fields are plain longs (color, fontSize, letterSpacing, lineHeight, backgroundColor),
     * so swapping two at a call site still compiles; keep the constructor order and the invoke
     * order aligned.
     */
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final FontFamilySpec fontSpec;
    public final long lineHeight;
    public final long backgroundColor;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final Shape shape;
    public final Border border;
    /**
     * There is no defaults mask here; styledText receives only this changed mask.
     */
    public final int changedFlags;

    public EditorLambda(String str, ModifierChain modifierChain, long color, long fontSize, long letterSpacing, FontFamilySpec fontFamilySpec, long lineHeight, long backgroundColor, int overflow, boolean softWrap, int maxLines, int minLines, Function1 function1, Shape shape, Border border, int changedFlags) {
        this.text = str;
        this.modifier = modifierChain;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontSpec = fontFamilySpec;
        this.lineHeight = lineHeight;
        this.backgroundColor = backgroundColor;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = function1;
        this.shape = shape;
        this.border = border;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast; a null or non-Integer value throws, and its value is
        // otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = this.changedFlags;
        ArtStyleComposablesKt.styledText(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.fontSpec, this.lineHeight, this.backgroundColor, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.shape, this.border, composer, ComposerUtils.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}

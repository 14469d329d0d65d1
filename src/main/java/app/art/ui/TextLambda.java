package app.art.ui;

import core.Unit;
import functions.Function2;
import modifier.ModifierChain;
import runtime.Composer;
import runtime.ComposerUtils;
import typography.FontFamilySpec;

import java.util.List;

/**
 * Captures every argument of GradientTitleText, so the composer can run it later with only a
 * Composer.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final ModifierChain modifier;
    public final List colors;
    public final long fontSize;
    public final FontFamilySpec fontSpec;
    public final long lineHeight;
    public final int align;

    public TextLambda(String str, ModifierChain modifierChain, List list, long fontSize, FontFamilySpec fontFamilySpec, long lineHeight, int align, int marker) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ArtStyleComposablesKt.GradientTitleText(this.text, this.modifier, this.colors, this.fontSize, this.fontSpec, this.lineHeight, this.align, composer, ComposerUtils.updateChangedFlags(27649));
        return Unit.INSTANCE;
    }
}

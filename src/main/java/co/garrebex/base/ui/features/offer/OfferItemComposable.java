/*
 * Captures the text, style, modifier, color and font size of one OfferComposables.OfferTextBlock
 * call, for Compose to run later as a two-argument function.
 */
package co.garrebex.base.ui.features.offer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import ne.C_2;

public final class OfferItemComposable implements Function2 {
    public final String text;
    public final TextStyle shape;
    public final Modifier modifier;
    public final long color;
    public final float fontSize;
    public final int flags;

    public OfferItemComposable(String text, TextStyle shape, Modifier modifier, long color, float fontSize, int flags) {
        this.text = text;
        this.shape = shape;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is ORed with 1 before O0.b_2.z, so 4 is passed as 5; the trailing 0 is fixed, and
        // the Integer argument is only cast and checked for null.
        OfferComposables.OfferTextBlock(this.text, this.shape, this.modifier, this.color, this.fontSize, composer, O0.b_2.z(this.flags | 1), 0);
        return C_2.a;
    }
}

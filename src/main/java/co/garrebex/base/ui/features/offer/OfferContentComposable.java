/*
 * Captures the arguments of one OfferComposables.OfferLabel call so that Compose can invoke it
 * later as a two-argument function with a Composer and an Integer.
 */
package co.garrebex.base.ui.features.offer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import ne.C_2;

public final class OfferContentComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final float fontSize;
    public final float lineHeight;
    public final TextStyle shape;
    public final int flags;

    public OfferContentComposable(Modifier modifier, String text, long color, float fontSize, float lineHeight, TextStyle shape, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set before going through O0.b_2.z, so flags 6 becomes 7 and 7
        // stays 7; the trailing 0 is a fixed final argument.
        OfferComposables.OfferLabel(this.modifier, this.text, this.color, this.fontSize, this.lineHeight, this.shape, composer, O0.b_2.z(this.flags | 1), 0);
        return C_2.a;
    }
}

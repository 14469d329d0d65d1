package co.garrebex.base.ui.features.offer;

import K1.K_2;

import O0.o_2;

import a1.p_2;

import Be.n_2;

import ne.C_2;

public final class OfferContentComposable implements n_2 {
    public final p_2 modifier;
    public final String text;
    public final long color;
    public final float fontSize;
    public final float lineHeight;
    public final K_2 shape;
    public final int flags;

    public OfferContentComposable(p_2 modifier, String text, long color, float fontSize, float lineHeight, K_2 shape, int flags) {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before passing the flags, and the other bits come from the stored
        // value; for example, 6 becomes 7.
        OfferComposables.OfferLabel(this.modifier, this.text, this.color, this.fontSize, this.lineHeight, this.shape, composer, O0.b_2.z(this.flags | 1));
        return C_2.a;
    }
}

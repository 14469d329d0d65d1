package co.garrebex.base.ui.features.offer;

import K1.K_2;

import O0.o_2;

import a1.p_2;

import Be.n_2;

import ne.C_2;

public final class OfferItemComposable implements n_2 {
    public final String text;
    public final K_2 shape;
    public final p_2 modifier;
    public final long color;
    public final float fontSize;
    public final int flags;

    public OfferItemComposable(String text, K_2 shape, p_2 modifier, long color, float fontSize, int flags) {
        this.text = text;
        this.shape = shape;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Flags are ORed with 1, so 0 becomes 1 and 4 becomes 5; other bits pass through
        // unchanged.
        OfferComposables.OfferTextBlock(this.text, this.shape, this.modifier, this.color, this.fontSize, composer, O0.b_2.z(this.flags | 1));
        return C_2.a;
    }
}

package co.garrebex.base.ui.features.offer;

import O0.o_2;

import a1.p_2;

import Be.n_2;

import ne.C_2;

public final class OfferPriceComposable implements n_2 {
    public final long value;
    public final String label;
    public final p_2 modifier;
    public final boolean highlight;

    /**
     * The flags argument is not kept, and invoke forwards a fixed constant instead.
     */
    public OfferPriceComposable(long value, String label, p_2 modifier, boolean highlight, int flags) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Renders the large countdown unit with the value, label, modifier and highlight captured
        // at construction.
        OfferComposablesKt.CountdownUnitLarge(this.value, this.label, this.modifier, this.highlight, composer, O0.b_2.z(3073));
        return C_2.a;
    }
}

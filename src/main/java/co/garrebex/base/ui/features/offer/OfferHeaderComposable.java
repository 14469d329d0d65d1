package co.garrebex.base.ui.features.offer;

import O0.o_2;

import a1.p_2;

import Be.n_2;

import ne.C_2;

public final class OfferHeaderComposable implements n_2 {
    public final long value;
    public final String label;
    public final p_2 modifier;

    /**
     * The flags argument is not stored, and invoke always passes a fixed constant.
     */
    public OfferHeaderComposable(long value, String label, p_2 modifier, int flags) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        OfferComposablesKt.CountdownUnit(this.value, this.label, this.modifier, composer, O0.b_2.z(1));
        return C_2.a;
    }
}

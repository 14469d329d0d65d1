/*
 * Stores a value, label, modifier and highlight flag for a later
 * OfferComposablesKt.CountdownUnitLarge call, which Compose runs through this two-argument
 * function.
 */
package co.garrebex.base.ui.features.offer;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import ne.C_2;

public final class OfferPriceComposable implements Function2 {
    public final long value;
    public final String label;
    public final Modifier modifier;
    public final boolean highlight;

    public OfferPriceComposable(long value, String label, Modifier modifier, boolean highlight, int flags) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike OfferHeaderComposable, this passes highlight as well and uses the fixed
        // O0.b_2.z(3073); the Integer argument is only cast and checked for null.
        OfferComposablesKt.CountdownUnitLarge(this.value, this.label, this.modifier, this.highlight, composer, O0.b_2.z(3073));
        return C_2.a;
    }
}

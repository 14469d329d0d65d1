/*
 * Stores a value, label and modifier so that Compose can later draw
 * OfferComposablesKt.CountdownUnit through this two-argument function.
 */
package co.garrebex.base.ui.features.offer;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import ne.C_2;

public final class OfferHeaderComposable implements Function2 {
    public final long value;
    public final String label;
    public final Modifier modifier;

    public OfferHeaderComposable(long value, String label, Modifier modifier, int flags) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The value handed on here is always the fixed O0.b_2.z(1), and the Integer argument is
        // only cast and checked for null.
        OfferComposablesKt.CountdownUnit(this.value, this.label, this.modifier, composer, O0.b_2.z(1));
        return C_2.a;
    }
}

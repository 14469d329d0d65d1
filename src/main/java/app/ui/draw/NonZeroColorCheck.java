package app.ui.draw;

import kotlin.jvm.functions.Function0;

/**
 * Yields true unless the stored color equals 0L.
 */
public final class NonZeroColorCheck implements Function0 {
    public final long $color;

    public NonZeroColorCheck(long $color) {
        this.$color = $color;
    }


    @Override
    public final Object invoke() {
        // Color's equality (equals-impl0, which Java can't name) compares the packed values.
        return Boolean.valueOf($color != 0L);
    }
}

package app.ui.draw;

import Be.a_2;

/**
 * Yields true unless g1.a_2.c finds the stored color equal to 0L.
 */
public final class NonZeroColorCheck implements a_2 {
    public final long $color;

    public NonZeroColorCheck(long $color) {
        this.$color = $color;
    }


    @Override
    public final Object invoke() {
        return Boolean.valueOf(!g1.a_2.c($color, 0L));
    }
}

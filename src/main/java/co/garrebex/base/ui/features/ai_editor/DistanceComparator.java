/*
 * Compares two offsets by their distance from a fixed origin, which is stored as a packed long.
 */
package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.h2_2;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final long origin;

    public DistanceComparator(long origin) {
        this.origin = origin;
    }

    /** Measures against [origin] as Kotlin callers pass it, a (boxed) Compose Offset. */
    public DistanceComparator(androidx.compose.ui.geometry.Offset origin) {
        // Packs the Offset once, so each compare reuses the same long.
        this(g1.OffsetMath.packed(origin));
    }

    @Override
    public final int compare(Object left, Object right) {
        // Each side is packed, has the origin subtracted and goes through OffsetMath.distance;
        // h2_2.h then compares the two results.
        long value = g1.OffsetMath.packed(left);
        long target = this.origin;
        return h2_2.h(g1.OffsetMath.distance(g1.OffsetMath.minus(value, target)), g1.OffsetMath.distance(g1.OffsetMath.minus(g1.OffsetMath.packed(right), target)));
    }
}

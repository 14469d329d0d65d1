/*
 * Holds a serializable screen argument made of a trending flag and an ArtType, with equality and
 * hashing over both fields. The static block creates the companion and one lazy child serializer
 * slot per field, where the boolean slot is null. The (int, boolean, ArtType) constructor takes a
 * presence bitmask and fails unless both fields were set.
 */
package co.garrebex.base.ui.features.trending;

import co.garrebex.base.data.ArtType;
import co.garrebex.base.ui.features.home.LazyProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class TrendingScreenArg {
    public static final TrendingScreenArgCompanion Companion;
    public final boolean isTrending;
    public final ArtType artType;
    public static final Lazy[] $childSerializers;
    
    public TrendingScreenArg(final boolean isTrending, final ArtType artType) {
        this.isTrending = isTrending;
        this.artType = artType;
    }
    
    /** The serializer, reachable from Kotlin as `TrendingScreenArg.serializer()`. */
    public static KSerializer<TrendingScreenArg> serializer() {
        return TrendingScreenArgSerializer.INSTANCE;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrendingScreenArg)) {
            return false;
        }
        final TrendingScreenArg trendingScreenArg = (TrendingScreenArg)o;
        // ArtType is an enum, so comparing by identity is enough; two null artTypes also count as
        // equal.
        return this.isTrending == trendingScreenArg.isTrending && this.artType == trendingScreenArg.artType;
    }
    
    @Override
    public int hashCode() {
        final int hashCode = Boolean.hashCode(this.isTrending);
        final ArtType artType = this.artType;
        int hashCode2;
        if (artType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = artType.hashCode();
        }
        // With isTrending true and a null artType: 1231 * 31 + 0 = 38161.
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TrendingScreenArg(isTrending=");
        sb.append(this.isTrending);
        sb.append(", artType=");
        sb.append(this.artType);
        sb.append(')');
        return sb.toString();
    }
    
    static {
        Companion = new TrendingScreenArgCompanion();
        // PUBLICATION mode may run the provider more than once under concurrent first access, but
        // all callers see one published value.
        $childSerializers = new Lazy[] { null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(12)) };
    }
    
    public TrendingScreenArg(final int n, final boolean isTrending, final ArtType artType) {
        // Bit 0 marks isTrending and bit 1 marks artType; n = 1 gives 1 & 3 = 1, which is not 3,
        // so the missing-field exception is raised.
        if (0x3 != (n & 0x3)) {
            PluginExceptionsKt.throwMissingFieldException(n, 3, TrendingScreenArgSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, in which case the constructor ends with a
            // NullPointerException.
            throw null;
        }
        this.isTrending = isTrending;
        this.artType = artType;
    }
}

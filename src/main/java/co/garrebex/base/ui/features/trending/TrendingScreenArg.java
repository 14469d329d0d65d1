package co.garrebex.base.ui.features.trending;

import co.garrebex.base.data.ArtType;
import co.garrebex.base.ui.features.home.LazyProvider;

import com.google.android.gms.internal.measurement.B1;

import mg.Z_2;

import ne.i_2;
import ne.j_2;

@ig.f_2
public final class TrendingScreenArg {
    public static final TrendingScreenArgCompanion Companion;
    public final boolean isTrending;
    public final ArtType artType;
    public static final i_2[] $childSerializers;
    
    public TrendingScreenArg(final boolean isTrending, final ArtType artType) {
        this.isTrending = isTrending;
        this.artType = artType;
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
        // ArtType values are compared by reference, as enum constants are single instances.
        return this.isTrending == trendingScreenArg.isTrending && this.artType == trendingScreenArg.artType;
    }
    
    @Override
    public int hashCode() {
        // Result is hash(isTrending) * 31 + hash(artType), with null artType counting 0; true
        // gives 1231 * 31 = 38161 plus artType's hash.
        final int hashCode = Boolean.hashCode(this.isTrending);
        final ArtType artType = this.artType;
        int hashCode2;
        if (artType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = artType.hashCode();
        }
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
        // isTrending needs no child serializer, so its slot is null; the artType entry comes from
        // a LazyProvider.
        $childSerializers = new i_2[] { null, B1.A(j_2.PUBLICATION, new LazyProvider(12)) };
    }
    
    public TrendingScreenArg(final int n, final boolean isTrending, final ArtType artType) {
        // Bits 0 and 1 of n mark isTrending and artType as present; n = 3 passes, while n = 1
        // (artType missing) reaches the throw.
        if (0x3 != (n & 0x3)) {
            Z_2.k(n, 3, TrendingScreenArgSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isTrending = isTrending;
        this.artType = artType;
    }
}

/*
 * Returns the same serializer singleton that TrendingScreenArg.serializer() gives.
 */
package co.garrebex.base.ui.features.trending;

public final class TrendingScreenArgCompanion {
    public final kotlinx.serialization.KSerializer<TrendingScreenArg> serializer() {
        return TrendingScreenArgSerializer.INSTANCE;
    }
}

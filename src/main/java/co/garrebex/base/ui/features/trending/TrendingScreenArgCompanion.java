package co.garrebex.base.ui.features.trending;

public final class TrendingScreenArgCompanion {
    /**
     * Always returns the same shared TrendingScreenArg serializer instance.
     */
    public final ig.b_2 serializer() {
        return TrendingScreenArgSerializer.INSTANCE;
    }
}

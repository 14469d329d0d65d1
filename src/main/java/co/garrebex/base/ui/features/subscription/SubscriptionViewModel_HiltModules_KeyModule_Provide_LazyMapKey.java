package co.garrebex.base.ui.features.subscription;

public final class SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Never written here; reads see null unless another class assigns it.
     */
    static SubscriptionViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}

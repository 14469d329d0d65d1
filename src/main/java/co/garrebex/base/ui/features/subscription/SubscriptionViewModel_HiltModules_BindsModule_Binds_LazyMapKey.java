package co.garrebex.base.ui.features.subscription;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Not assigned in this class, so it holds null unless set elsewhere.
     */
    static SubscriptionViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}

package co.garrebex.base.ui.features.home.discovery;

/**
 * Keeps {@link DiscoveryViewModel} referenced for the lazy class-key map.
 */
public final class DiscoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyKey = 0;
    static DiscoveryViewModel keepFieldType;
}

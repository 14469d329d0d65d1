package co.garrebex.base.ui.features.home;

/**
 * Keeps {@link HomeMenuViewModel} referenced for the lazy class-key map.
 */
public final class HomeMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyKey = 0;
    /**
     * Typed field keeps the view model class referenced; this class never assigns it.
     */
    static HomeMenuViewModel keepFieldType;
}

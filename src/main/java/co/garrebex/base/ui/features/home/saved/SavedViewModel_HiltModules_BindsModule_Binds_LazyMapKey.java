package co.garrebex.base.ui.features.home.saved;

/**
 * Keeps {@link SavedViewModel} referenced for the lazy class-key map.
 */
public final class SavedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyKey = 0;
    static SavedViewModel keepFieldType;
}

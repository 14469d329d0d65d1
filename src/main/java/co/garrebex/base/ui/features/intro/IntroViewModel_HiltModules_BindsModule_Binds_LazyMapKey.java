package co.garrebex.base.ui.features.intro;

/**
 * Holds a constant key of zero next to a field typed as the view model.
 */
public final class IntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
    // Keeps the view model type referenced for the lazy map key.
    static IntroViewModel keepFieldType;
}

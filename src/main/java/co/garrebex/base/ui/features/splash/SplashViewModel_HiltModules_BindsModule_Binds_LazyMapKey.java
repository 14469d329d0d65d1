package co.garrebex.base.ui.features.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Not assigned in this class, so it holds null unless set elsewhere.
     */
    static SplashViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}

package co.garrebex.base.ui.features.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Never written here; reads see null unless another class assigns it.
     */
    static SplashViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}

package co.garrebex.base.ui.features.img_to_img.gallery;

public final class ImageLocalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps a reference to the view model type for the lazy map key.
    static ImageLocalViewModel keepFieldType;
    /**
     * A compile-time constant, so any reader gets the value inlined.
     */
    public static final int keepInt = 0;
}

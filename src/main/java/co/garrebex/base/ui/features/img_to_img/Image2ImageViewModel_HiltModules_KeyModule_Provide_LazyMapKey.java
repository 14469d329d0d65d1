/*
 * Declares a constant map key of 0 and a static field typed Image2ImageViewModel.
 */
package co.garrebex.base.ui.features.img_to_img;

public final class Image2ImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
    static Image2ImageViewModel keepFieldType;
}

/*
 * Provides one shared Image2ImageComposables subclass instance through the static INSTANCE field.
 */
package co.garrebex.base.ui.features.img_to_img;

public final class Image2ImageEvents extends Image2ImageComposables {
    public static final Image2ImageEvents INSTANCE = new Image2ImageEvents();
}

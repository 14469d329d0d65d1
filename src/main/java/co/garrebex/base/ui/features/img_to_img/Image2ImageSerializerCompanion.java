/*
 * Hands out the single ImageToImageNavArgSerializer instance as the KSerializer for the navigation
 * argument.
 */
package co.garrebex.base.ui.features.img_to_img;

public final class Image2ImageSerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ImageToImageNavArgSerializer.INSTANCE;
    }
}

/*
 * Returns the static field TxtToImgNavArgSerializer.serializer as the companion's serializer.
 */
package co.garrebex.base.ui.features.txt_to_img;

public final class TxtToImgCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TxtToImgNavArgSerializer.serializer;
    }
}

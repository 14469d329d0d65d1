package co.garrebex.base.ui.features.txt_to_img;

public final class TxtToImgCompanion {
    /**
     * Returns the serializer held statically by TxtToImgNavArgSerializer.
     */
    public final ig.b_2 serializer() {
        return TxtToImgNavArgSerializer.serializer;
    }
}

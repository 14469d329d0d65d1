package co.garrebex.base.ui.features.result.face_swap;

import app.ui.imagetoimage.Image2ImageUtils;

public final class DismissEvent extends Image2ImageUtils {
    /**
     * With no equals override, other instances never equal INSTANCE.
     */
    public static final DismissEvent INSTANCE = new DismissEvent();
}

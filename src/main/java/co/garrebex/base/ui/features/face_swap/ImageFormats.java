/*
 * Holds a shared list, built once at class load, of the lowercase extensions jpg, jpeg and png,
 * written without dots.
 */
package co.garrebex.base.ui.features.face_swap;

import java.util.List;

public abstract class ImageFormats {
    public static final List<String> supportedExtensions = t9.b_2.E(new String[]{"jpg", "jpeg", "png"});
}

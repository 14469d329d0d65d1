/*
 * Builds a lookup array, once at class load, from each ArtType ordinal to a small case number.
 */
package co.garrebex.base.ui.features.art_generate;

import co.garrebex.base.data.ArtType;

public abstract class ArtTypeSwitchMapping {
    public static final int[] $SwitchMap$co$garrebex$base$data$ArtType;

    // Maps each ArtType ordinal to its switch case label.
    static {
        // The array is sized from values(), so any constant not listed keeps 0. For example,
        // IMG_IMG's slot holds 2, and a switch on mapping[type.ordinal()] picks case 2.
        int[] mapping = new int[ArtType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant at run time
        // leaves the other entries set.
        try {
            mapping[ArtType.TXT_IMG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArtType.IMG_IMG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArtType.FACE_SWAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArtType.AI_EDITOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$garrebex$base$data$ArtType = mapping;
    }
}

/*
 * Builds one table at class load that gives TXT_IMG, IMG_IMG and FACE_SWAP the case numbers 1, 2
 * and 3; every other ordinal keeps 0.
 */
package co.garrebex.base.ui.features.trending;

import co.garrebex.base.data.ArtType;

// Maps ArtType ordinals to switch case indexes.
public abstract class TrendingArtTypeSwitchMap {
    public static final int[] $SwitchMap$co$garrebex$base$data$ArtType;

    static {
        // Sized from values().length, so each constant's ordinal has a slot.
        int[] ordinals = new int[ArtType.values().length];
        try {
            // A NoSuchFieldError is swallowed, leaving that slot at 0 while the table still
            // builds.
            ordinals[ArtType.TXT_IMG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ArtType.IMG_IMG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ArtType.FACE_SWAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$garrebex$base$data$ArtType = ordinals;
    }
}

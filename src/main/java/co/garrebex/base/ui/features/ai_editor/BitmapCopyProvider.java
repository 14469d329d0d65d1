/*
 * Gives out, on each call, an immutable copy of one captured bitmap. The export controller
 * therefore reads a snapshot and not the live drawing surface.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;

public final class BitmapCopyProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Bitmap $this_apply;

    public BitmapCopyProvider(Bitmap bmp, int i) {
        this.variant = i;
        this.$this_apply = bmp;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            default:
                Bitmap bmp = this.$this_apply;
                Bitmap.Config config = bmp.getConfig();
                // All variants run this same code. The copy keeps the source's config, uses
                // ARGB_8888 when getConfig returns null, and is immutable because of the false
                // argument.
                return bmp.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
        }
    }
}

/*
 * Sends a result analytics event for the captured prompt, taking a boolean outcome as its
 * argument. The variant picks the image-to-image or text-to-image tracker and the third flag.
 */
package app.art.callbacks;

import app.analytics2.AnalyticsHelper;
import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;

public final class TrackArtEventAction implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final ArtPromptDTO prompt;

    public TrackArtEventAction(ArtPromptDTO prompt, int variant) {
        this.variant = variant;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument fails the unboxing and a non-Boolean one fails the cast, both before any
        // event is sent.
        boolean value = (Boolean) p0;
        String styleName = "default";
        ArtStyle style = this.prompt.getStyle();
        if (style != null) {
            String name = style.getName();
            if (name != null) {
                styleName = name;
            }
        }
        String ratio = this.prompt.getRatio().name();
        // Variants 0 to 2 use trackImg2ImgResult, with the flag true only for 0. All other
        // variants use trackText2ImgResult, with the flag false only for 4. For example, variant 4
        // with no style sends ("default", ratio name, false, value).
        switch (this.variant) {
            case 0:
                AnalyticsHelper.trackImg2ImgResult(styleName, ratio, true, value);
                break;
            case 1:
                AnalyticsHelper.trackImg2ImgResult(styleName, ratio, false, value);
                break;
            case 2:
                AnalyticsHelper.trackImg2ImgResult(styleName, ratio, false, value);
                break;
            case 3:
                AnalyticsHelper.trackText2ImgResult(styleName, ratio, true, value);
                break;
            case 4:
                AnalyticsHelper.trackText2ImgResult(styleName, ratio, false, value);
                break;
            default:
                AnalyticsHelper.trackText2ImgResult(styleName, ratio, true, value);
                break;
        }
        return ne.C_2.a;
    }
}

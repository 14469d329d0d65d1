package app.camera;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;

/**
 * A primary format flag and two secondary offload flags; also used to force-close surfaces. Its
 * two builders (media3's offload support and the Mobile Ads SDK's copy of it) are in
 * OffloadAttributesUnbuilt, out of the build.
 */
public final class OffloadAttributes {
    /**
     * Rule kept by both builders: a secondary flag may be true only when this one is true.
     */
    public boolean formatSupported;
    public boolean secondaryOffloadVideo;
    public boolean secondaryOffloadAudio;

    /**
     * Argument order is format, audio, video, which differs from the field order.
     */
    public OffloadAttributes(boolean formatSupported, boolean secondaryOffloadAudio, boolean secondaryOffloadVideo) {
        this.formatSupported = formatSupported;
        this.secondaryOffloadAudio = secondaryOffloadAudio;
        this.secondaryOffloadVideo = secondaryOffloadVideo;
    }

    public OffloadAttributes() {}

    /**
     * Needs the format flag plus at least one secondary flag. For example, (true, false, false)
     * gives false.
     */
    public boolean isOffloadSupported() {
        return (this.secondaryOffloadVideo || this.secondaryOffloadAudio) && this.formatSupported;
    }

    public void closeSurfaces(ArrayList arrayList) {
        // With a null list or all three flags false, nothing is closed and nothing is logged.
        // Otherwise surfaces close in list order.
        if ((this.formatSupported || this.secondaryOffloadAudio || this.secondaryOffloadVideo) && arrayList != null) {
            for (DeferrableSurface surface : (ArrayList<DeferrableSurface>) arrayList) {
                surface.close();
            }
            com.facebook.appevents.j_2.l("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}

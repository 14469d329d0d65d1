package app.camera;

import cameraimpl.ClosableSurface;

import com.google.android.gms.internal.ads.qQ;

import java.util.ArrayList;

import offload.OffloadConfig;

/**
 * A primary format flag and two secondary offload flags; also used to force-close surfaces.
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

    public OffloadConfig buildOffloadConfig() {
        // All three false is accepted and builds a config that offloads nothing.
        if (this.formatSupported || (!this.secondaryOffloadAudio && !this.secondaryOffloadVideo)) {
            return new OffloadConfig(this);
        }
        throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
    }

    public qQ buildSettings() {
        if (this.formatSupported || (!this.secondaryOffloadAudio && !this.secondaryOffloadVideo)) {
            return new qQ(this);
        }
        throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
    }

    public void closeSurfaces(ArrayList arrayList) {
        // With a null list or all three flags false, nothing is closed and nothing is logged.
        // Otherwise surfaces close in list order.
        if ((this.formatSupported || this.secondaryOffloadAudio || this.secondaryOffloadVideo) && arrayList != null) {
            for (ClosableSurface surface : (ArrayList<ClosableSurface>) arrayList) {
                surface.close();
            }
            com.facebook.appevents.j_2.l("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}

package app.camera;

import com.google.android.gms.internal.ads.qQ;

import offload.OffloadConfig;

/**
 * OffloadAttributes' two builders, moved as they were (out of the build: `offload.OffloadConfig`
 * stands for media3's AudioOffloadSupport, whose constructor from its builder is private, and
 * `qQ` is the Mobile Ads SDK's internal copy of it, which is not served); the flags and
 * closeSurfaces are built in OffloadAttributes.
 */
public final class OffloadAttributesUnbuilt {
    /**
     * Rule kept by both builders: a secondary flag may be true only when this one is true.
     */
    public boolean formatSupported;
    public boolean secondaryOffloadVideo;
    public boolean secondaryOffloadAudio;

    /**
     * Argument order is format, audio, video, which differs from the field order.
     */
    public OffloadAttributesUnbuilt(boolean formatSupported, boolean secondaryOffloadAudio, boolean secondaryOffloadVideo) {
        this.formatSupported = formatSupported;
        this.secondaryOffloadAudio = secondaryOffloadAudio;
        this.secondaryOffloadVideo = secondaryOffloadVideo;
    }

    public OffloadAttributesUnbuilt() {}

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
}

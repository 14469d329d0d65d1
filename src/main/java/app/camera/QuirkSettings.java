/*
 * Turns CameraX quirk lookups into two boolean flags whose meaning depends on the mode chosen at
 * construction. Mode 1 flags the auto-flash under-exposure quirk. Mode 2 flags a capture-intent
 * preview workaround and the video-snapshot capture failure. Mode 3, and any mode without its own
 * case, flags the auto-flash capture failure and the device-wide auto-flash crash. The other two
 * constructors do no lookup: the no-argument one gives mode 3 with both flags false, and the
 * two-flag one gives mode 4 with the flags as passed.
 */
package app.camera;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import java.util.Iterator;

import capture.MessageFormatter;

/**
 * Two flags whose meaning depends on the mode the instance was built for.
 */
public final class QuirkSettings {
    /**
     * Fixed at construction; it picks both which quirks feed the flags and how toString renders.
     */
    public final int mode;
    public boolean reversedHorizontal;
    public boolean reversedVertical;

    public QuirkSettings() {
        this.mode = 3;
    }

    public QuirkSettings(boolean reversedHorizontal, boolean reversedVertical) {
        this.mode = 4;
        this.reversedHorizontal = reversedHorizontal;
        this.reversedVertical = reversedVertical;
    }

    /**
     * The quirks argument is read only here; later changes to it do not update the flags.
     */
    public QuirkSettings(Quirks appQuirks, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.reversedVertical = false;
                this.reversedHorizontal = appQuirks.get(AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 2:
                // The horizontal flag becomes true at the first quirk whose workaround applies; an empty
                // list leaves it false.
                Iterator it = appQuirks.getAll(CaptureIntentPreviewQuirk.class).iterator();
                boolean qualifierValueFound = false;
                while (true) {
                    if (it.hasNext()) {
                        if (((CaptureIntentPreviewQuirk) it.next()).workaroundByCaptureIntentPreview()) {
                            qualifierValueFound = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                this.reversedHorizontal = qualifierValueFound;
                this.reversedVertical = appQuirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            // Mode 3 and any other value, such as 0 or 4, read the same two quirks here.
            case 3:
            default:
                this.reversedHorizontal = appQuirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // The vertical flag ignores the passed quirks and reads the device-wide quirk list
                // instead, so two instances built from different quirk sets can still share it.
                this.reversedVertical = DeviceQuirks.getAll().get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 3 gets the metadata-style text; every other mode falls back to Object's
        // default.
        switch (this.mode) {
            case 3:
                return MessageFormatter.finish(new StringBuilder("Metadata{mIsReversedHorizontal=").append(this.reversedHorizontal).append(", mIsReversedVertical="), this.reversedVertical, ", mLocation=null}");
            default:
                return super.toString();
        }
    }
}

package co.garrebex.base.ui.features.result.face_swap;

import app.art.callbacks.ArtGenerateHandler;

import app.ui.imagetoimage.Image2ImageUtils;

public final class SubmitAction extends Image2ImageUtils {
    public final ArtGenerateHandler onDone;

    public SubmitAction(ArtGenerateHandler onDone) {
        this.onDone = onDone;
    }

    /**
     * Equality and hash use only onDone, which must be non-null or equals and hashCode throw
     * NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SubmitAction) {
            return this.onDone.equals(((SubmitAction) obj).onDone);
        }
        return false;
    }

    public final int hashCode() {
        return this.onDone.hashCode();
    }

    public final String toString() {
        return "Submit(onDone=" + this.onDone + ")";
    }
}

package co.garrebex.base.ui.features.result.face_swap;

import co.garrebex.base.data.ArtPromptDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.imagetoimage.Action;

public final class SubmitAction implements Action {
    // Receives the prompt with the merged faces on the main thread, or null when they can't be
    // merged.
    public final Function1<ArtPromptDTO, Unit> onDone;

    public SubmitAction(Function1<ArtPromptDTO, Unit> onDone) {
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

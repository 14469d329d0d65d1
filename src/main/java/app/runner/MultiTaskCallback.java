package app.runner;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.Listener;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet.Event;

/**
 * One callback object serves several single-method interfaces; kind selects the branch in the
 * methods that switch on it. Media3's listener event kinds 0 to 2 are built; the other interfaces
 * and kinds are in MultiTaskCallbackUnbuilt, out of the build (here those kinds throw).
 */
public final class MultiTaskCallback implements Event {
    public final int kind;
    public final Object target;

    /**
     * Only the third argument is kept as the target.
     */
    public MultiTaskCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    MediaMetadata metadata = (MediaMetadata) this.target;
                    ((Listener) obj).onMediaMetadataChanged(metadata);
                    return;
                }
            case 1:
                {
                    Tracks tracks = (Tracks) this.target;
                    ((Listener) obj).onTracksChanged(tracks);
                    return;
                }
            case 2:
                {
                    CueGroup cues = (CueGroup) this.target;
                    ((Listener) obj).onCues(cues);
                    return;
                }
            default:
                throw new IllegalStateException("MultiTaskCallback " + this.kind + " is not in the build");
        }
    }

    /**
     * Argument order here is (target, kind).
     */
    public MultiTaskCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

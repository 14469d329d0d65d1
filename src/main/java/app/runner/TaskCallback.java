package app.runner;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player.Listener;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet.Event;

/**
 * One callback object serves several single-method interfaces; which one runs depends on the
 * caller, and only invoke() reads mode. Media3's listener event is built; the other interfaces
 * are in TaskCallbackUnbuilt, out of the build.
 */
public final class TaskCallback implements Event {
    public final int mode;

    public final Object target;

    public final int value;

    /**
     * Argument order is (target, value, mode), not the order the fields are declared in.
     */
    public TaskCallback(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    PlayerState state = (PlayerState) this.target;
                    Listener listener = (Listener) obj;
                    Timeline timeline = state.timeline;
                    listener.onTimelineChanged(timeline, this.value);
                    return;
                }
            default:
                {
                    MediaItem entry = (MediaItem) this.target;
                    int reason = this.value;
                    ((Listener) obj).onMediaItemTransition(entry, reason);
                    return;
                }
        }
    }
}

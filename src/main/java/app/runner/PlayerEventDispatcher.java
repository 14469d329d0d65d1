/*
 * Delivers one player change to a Media3 Player.Listener by pairing an event code with a
 * PlayerState snapshot. invoke casts its argument to Listener, reads only the snapshot fields that
 * code needs and calls the matching listener method. The same instance can be invoked for several
 * listeners, and each one sees the same snapshot values.
 */
package app.runner;

import androidx.media3.common.util.ListenerSet.Event;

import androidx.media3.common.Player.Listener;

public final class PlayerEventDispatcher implements Event {
    /**
     * Selects the switch branch in invoke; codes 0 to 8 have their own cases and any other value
     * reports tracks.
     */
    public final int event;

    public final PlayerState source;

    public PlayerEventDispatcher(PlayerState state, int i) {
        this.event = i;
        this.source = state;
    }

    @Override
    public final void invoke(Object obj) {
        int event = this.event;
        Listener listener = (Listener) obj;
        switch (event) {
            case 0:
                {
                    PlayerState state = this.source;
                    boolean isLoading = state.isLoading;
                    // Code 0 sends the loading flag through both the older onLoadingChanged
                    // callback and onIsLoadingChanged, so listeners overriding either one get it.
                    listener.onLoadingChanged(state.isLoading);
                    listener.onIsLoadingChanged(isLoading);
                    break;
                }
            case 1:
                {
                    PlayerState state = this.source;
                    listener.onPlayerStateChanged(state.playWhenReady, state.playbackState);
                    break;
                }
            case 2:
                listener.onPlaybackStateChanged(this.source.playbackState);
                break;
            case 3:
                {
                    PlayerState state = this.source;
                    boolean playWhenReady = state.playWhenReady;
                    listener.onPlayWhenReadyChanged(playWhenReady, state.playWhenReadyReason);
                    break;
                }
            case 4:
                listener.onPlaybackSuppressionReasonChanged(this.source.suppressionReason);
                break;
            case 5:
                listener.onIsPlayingChanged(this.source.isPlaying());
                break;
            case 6:
                listener.onPlaybackParametersChanged(this.source.playbackParameters);
                break;
            case 7:
                listener.onPlayerErrorChanged(this.source.playbackError);
                break;
            case 8:
                listener.onPlayerError(this.source.playbackError);
                break;
            // Any code outside 0 to 8, for example 9 or -1, lands here and sends
            // source.trackSelection.tracks.
            default:
                listener.onTracksChanged(this.source.trackSelection.tracks);
                break;
        }
    }
}

package app.runner;

import events.Invoker;

import media.PlayerListener;

public final class PlayerEventDispatcher implements Invoker {
    public final int event;

    public final PlayerState source;

    public PlayerEventDispatcher(PlayerState state, int i) {
        this.event = i;
        this.source = state;
    }

    @Override
    public final void invoke(Object obj) {
        int event = this.event;
        PlayerListener listener = (PlayerListener) obj;
        // Each code reports one field of the player state to a listener; any code above 8 falls to
        // the track info event.
        switch (event) {
            case 0:
                {
                    PlayerState state = this.source;
                    boolean isLoading = state.isLoading;
                    listener.onLoadingChanged(state.isLoading);
                    break;
                }
            case 1:
                {
                    PlayerState state = this.source;
                    // This event carries both playWhenReady and the playback state in one call.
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
                    // The reason is passed first and the flag second.
                    listener.onPlayWhenReadyChanged(state.playWhenReadyReason, playWhenReady);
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
                // Codes 7 and 8 both report playbackError, through two different listener
                // callbacks.
                listener.onPlayerErrorChanged(this.source.playbackError);
                break;
            case 8:
                listener.onPlayerError(this.source.playbackError);
                break;
            default:
                listener.onTrackInfoChanged(this.source.trackSelection.tracks);
                break;
        }
    }
}

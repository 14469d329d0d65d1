/*
 * Holds one immutable snapshot of ExoPlayer playback info: the constructor sets every field once,
 * and isPlaying derives its answer from three of them.
 */
package app.runner;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/**
 * ExoPlayer's playback info (media3 keeps its PlaybackInfo package-private): the player state
 * whose fields the listener events report.
 */
public final class PlayerState {
    public final boolean isLoading;
    public final boolean playWhenReady;
    /**
     * Holds a Player.STATE_* code; isPlaying only counts STATE_READY.
     */
    public final int playbackState;
    public final int playWhenReadyReason;
    /**
     * Any value other than PLAYBACK_SUPPRESSION_REASON_NONE blocks isPlaying, even when ready and
     * playWhenReady is true.
     */
    public final int suppressionReason;
    public final PlaybackParameters playbackParameters;
    public final PlaybackException playbackError;
    public final TrackSelectorResult trackSelection;
    public final Timeline timeline;

    public PlayerState(boolean isLoading, boolean playWhenReady, int playbackState, int playWhenReadyReason,
            int suppressionReason, PlaybackParameters playbackParameters, PlaybackException playbackError,
            TrackSelectorResult trackSelection, Timeline timeline) {
        // Stores each argument as given, with no checks or copies, so null references pass
        // straight into the fields.
        this.isLoading = isLoading;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.playbackParameters = playbackParameters;
        this.playbackError = playbackError;
        this.trackSelection = trackSelection;
        this.timeline = timeline;
    }

    /** Playing means ready, asked to play and not suppressed, as media3 counts it. */
    public boolean isPlaying() {
        // For example, STATE_READY with playWhenReady true and no suppression gives true, while
        // STATE_BUFFERING with the same flags gives false.
        return playbackState == Player.STATE_READY && playWhenReady
                && suppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}

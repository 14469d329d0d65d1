/*
 * Implements Compose's infinite repeating animation on top of a duration-based delegate spec. Each
 * value or velocity query shifts the play time by position and folds it into one chunkSize-long
 * iteration, then asks the delegate. Odd iterations are mirrored unless the repeat mode is
 * Restart. The constructor sets nothing, so delegate, source, chunkSize and position must all be
 * assigned before any query.
 */
package app.timing;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

// Of a merged class, the members of Compose's infinite repeatable animation spec are built here;
// its ads, media3 and measurement members are in PlaybackTrackerUnbuilt, out of the build.
public final class PlaybackTracker implements VectorizedAnimationSpec {

    /**
     * Must hold a VectorizedDurationBasedAnimationSpec, because the value and velocity queries
     * cast it.
     */
    public Object delegate;
    /**
     * Must hold a RepeatMode.
     */
    public Object source;

    public long chunkSize;
    public long position;

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public long getDurationNanos(AnimationVector o_2Var, AnimationVector o_2Var2, AnimationVector o_2Var3) {
        return Long.MAX_VALUE;
    }

    @Override
    public AnimationVector getValueFromNanos(long outputPosition, AnimationVector currentWindow, AnimationVector currentPeriod, AnimationVector chunkPosition) {
        long offset = toChunkOffset(outputPosition);
        AnimationVector durationRemaining = resolveTail(outputPosition, currentWindow, chunkPosition, currentPeriod);
        return ((VectorizedDurationBasedAnimationSpec)delegate).getValueFromNanos(offset, currentWindow, currentPeriod, durationRemaining);
    }

    public long toChunkOffset(long outputPosition) {
        long result;
        long chunkPosition = outputPosition + position;
        // A zero or negative shifted time maps to offset 0; a positive time is divided by
        // chunkSize, which must be nonzero.
        if (chunkPosition <= 0L)
            result = 0L;
        else {
            long chunkIndex = chunkPosition / chunkSize;
            // Odd chunks run backwards unless the mode restarts each chunk
            if ((RepeatMode)source == RepeatMode.Restart || chunkIndex % 2L == 0L)
                result = chunkPosition - chunkIndex * chunkSize;
            else {
                // With chunkSize 1000 and position 200, output 1500 gives 1700 in chunk 1, so
                // Reverse yields 300 and Restart yields 700.
                result = (chunkIndex + 1L) * chunkSize - chunkPosition;
            }
        }

        return result;
    }

    public AnimationVector resolveTail(long outputPosition, AnimationVector currentWindow, AnimationVector currentPeriod, AnimationVector chunkPosition) {

        AnimationVector tail;

        // Past the first chunk, the start velocity becomes the delegate's velocity at that chunk's
        // end, chunkSize − position. Callers pass their velocity argument third, so before that
        // point it passes through unchanged.
        if (outputPosition + position > chunkSize)
            tail = ((VectorizedDurationBasedAnimationSpec)delegate).getVelocityFromNanos(chunkSize - position, currentWindow, chunkPosition, currentPeriod);
        else
            tail = currentPeriod;

        return tail;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long outputPosition, AnimationVector currentWindow, AnimationVector currentPeriod, AnimationVector chunkPosition) {
        long offset = toChunkOffset(outputPosition);
        AnimationVector durationRemaining = resolveTail(outputPosition, currentWindow, chunkPosition, currentPeriod);
        return ((VectorizedDurationBasedAnimationSpec)delegate).getVelocityFromNanos(offset, currentWindow, currentPeriod, durationRemaining);
    }

    public PlaybackTracker() {
    }
}

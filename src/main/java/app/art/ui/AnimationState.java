/*
 * Mutable holder for one animation's finished flag and start time, alongside a fixed initial
 * value.
 */
package app.art.ui;

public final class AnimationState {
    public boolean finished;
    public final float initialValue;
    public long startTime;

    public AnimationState(float initialValue) {
        this.initialValue = initialValue;
        this.startTime = 0L;
    }
}

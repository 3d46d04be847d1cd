package unnamed;

/**
 * Stands in for Compose's Transition as its frame callback drives it: seeking, start time, play
 * time, the running flag of its state, and the fraction of its duration played.
 */
public final class FrameAnimation {
    /** Stands in for the transition's state: whether it runs. */
    public static final class State {
        public final MutableValueState running = new MutableValueState(Boolean.FALSE);
    }

    public final MutableValueState seeking = new MutableValueState(Boolean.FALSE);
    public final LongCell startTime = new LongCell(Long.MIN_VALUE);
    public final LongCell playTime = new LongCell(0L);
    public final State state = new State();
    public final long durationNanos;
    public float fraction;

    public FrameAnimation(long durationNanos) {
        this.durationNanos = durationNanos;
    }

    /** Moves to the play time, or to the end when scaleToEnd; at the end the transition stops running. */
    public void advance(long playTimeNanos, boolean scaleToEnd) {
        fraction = scaleToEnd || playTimeNanos >= durationNanos ? 1f : (float) playTimeNanos / durationNanos;
        if (fraction >= 1f) {
            state.running.setValue(Boolean.FALSE);
        }
    }
}

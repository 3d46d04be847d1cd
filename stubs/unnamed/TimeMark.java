package unnamed;

/** Stands in for a time mark (kotlin.time's TimeMark): the milliseconds passed since it was made. */
public final class TimeMark {
    private final long start = System.nanoTime();

    public long elapsedMillis() {
        return (System.nanoTime() - start) / 1_000_000L;
    }
}

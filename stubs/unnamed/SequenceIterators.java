package unnamed;

/** Stands in for kotlin.sequences' iterator { } builder. */
public final class SequenceIterators {
    public static BuildingIterator iterator(SuspendLambdaFrame block) {
        return new BuildingIterator(block);
    }
}

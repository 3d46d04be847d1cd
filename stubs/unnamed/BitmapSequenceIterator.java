package unnamed;

/** Stands in for Kotlin's sequence-builder iterator under the callers' name. */
public final class BitmapSequenceIterator extends BuildingIterator {
    public BitmapSequenceIterator(v41 block) {
        super(block);
    }
}

package unnamed;

/** Stands in for Kotlin's sequence-builder iterator under the callers' name. */
public final class GeneratorIterator extends BuildingIterator {
    public GeneratorIterator(v41 block) {
        super(block);
    }
}

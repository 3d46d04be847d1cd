package unnamed;

/** Stands in for kotlin.sequences' iterator { } builder under the callers' name. */
public final class Generators {
    public static GeneratorIterator iterate(v41 block) {
        return new GeneratorIterator(block);
    }
}

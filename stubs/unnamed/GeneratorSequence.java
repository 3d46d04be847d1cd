package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences' sequence { } builder: each iteration runs the block anew. */
public final class GeneratorSequence implements Sequence {
    public final SuspendLambdaFrame block;

    public GeneratorSequence(int kind, SuspendLambdaFrame block) {
        this.block = block;
    }

    @Override
    public Iterator iterator() {
        return new BuildingIterator(block);
    }
}

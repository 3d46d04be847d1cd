package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stands in for kotlin.sequences' lazy operators, by kind: 3 maps each item through the function
 * (map), 1 keeps the items it returns true for (filter). kotlin.sequences does the work.
 */
public final class TransformedSequence implements Sequence<Object> {
    private final Sequence<Object> result;

    @SuppressWarnings("unchecked")
    public TransformedSequence(Sequence<Object> source, Function1 function, int kind) {
        this.result = kind == 3 ? SequencesKt.map(source, function) : SequencesKt.filter(source, function);
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        return result.iterator();
    }
}

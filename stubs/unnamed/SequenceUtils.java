package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences' toList, and hands on to it. */
public final class SequenceUtils {
    public static List<Object> toList(Sequence<Object> sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}

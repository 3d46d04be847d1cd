package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.sequences.SequenceScope: b(continuation, value) yields one value. */
public abstract class wa1 {
    public abstract Object b(Continuation continuation, Object value);
}

package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.sequences.SequenceScope: yield(continuation, value) yields one value. */
public abstract class YieldScope {
    public abstract Object yield(Continuation continuation, Object value);
}

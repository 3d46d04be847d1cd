package unnamed;

/** Stands in for kotlin.coroutines.Continuation under the callers' name. */
public interface nn extends Continuation {
}

package unnamed;

/** Stands in for kotlin.jvm.internal.Intrinsics' equality under the callers' name. */
public final class Equality extends ObjectEquality {
}

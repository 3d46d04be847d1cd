package unnamed;

/** Stands in for kotlin.jvm.internal.Intrinsics' equality check: ObjectEquality's areEqual. */
public final class Equality extends ObjectEquality {
}

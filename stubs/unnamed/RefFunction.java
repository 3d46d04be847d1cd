package unnamed;

/** Stands in for a Kotlin function-reference type that AbstractRefFunction implements; nothing calls a member of it. */
public interface RefFunction {
}

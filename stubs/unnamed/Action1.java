package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 under the callers' name. */
public interface Action1 extends Function1 {
}

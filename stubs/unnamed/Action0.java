package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 under the callers' name. */
public interface Action0 extends Function0 {
}

package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 under the callers' name. */
public interface Action2 extends Function2 {
}

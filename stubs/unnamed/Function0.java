package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 under the callers' name. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}

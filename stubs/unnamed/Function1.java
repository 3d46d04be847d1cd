package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 under the callers' name. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}

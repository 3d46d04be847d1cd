package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 under the callers' name. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

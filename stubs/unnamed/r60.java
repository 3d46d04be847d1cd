package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 (h is invoke) under the callers' name. */
public interface r60 extends Function2 {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}

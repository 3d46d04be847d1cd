package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 (apply is invoke) under the callers' name. */
public interface TwoArgFunction extends Function2 {
    Object apply(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}

package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 (apply is invoke) under the callers' name. */
public interface OneArgFunction extends Function1 {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}

package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 (a is invoke) under the callers' name. */
public interface c60 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}

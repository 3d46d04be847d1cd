package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 run as a Runnable under the callers' name. */
public interface NoArgFunction extends Function0, Runnable {
    @Override
    default void run() {
        invoke();
    }
}

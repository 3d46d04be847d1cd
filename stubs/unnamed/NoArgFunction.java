package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for a kotlin.jvm.functions.Function0 that is also run as a Runnable (a TaskDeque task). */
public interface NoArgFunction extends Function0, Runnable {
    @Override
    default void run() {
        invoke();
    }
}

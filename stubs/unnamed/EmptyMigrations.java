package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for DataStore's default migrations producer: a store without migrations. The kind it is
 * built with is not read.
 */
public final class EmptyMigrations implements Function1 {
    public EmptyMigrations(int kind) {
    }

    @Override
    public Object invoke(Object context) {
        return new ArrayList<>();
    }
}

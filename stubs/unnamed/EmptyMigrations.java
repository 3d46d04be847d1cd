package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** Stands in for DataStore's default migrations producer (kind 25): a store without migrations. */
public final class EmptyMigrations implements Function1 {
    public EmptyMigrations(int kind) {
    }

    @Override
    public Object invoke(Object context) {
        return new ArrayList<>();
    }
}

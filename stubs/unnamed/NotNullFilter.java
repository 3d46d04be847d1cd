package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for the test of kotlin.sequences' filterNotNull: an item is kept when it is not null. */
public final class NotNullFilter implements Function1 {
    public NotNullFilter(int kind) {
    }

    @Override
    public Object invoke(Object item) {
        return item != null;
    }
}

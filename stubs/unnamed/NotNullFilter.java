package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for a merged lambda of the libraries. Case 11: the filterNotNull test, item != null. */
public final class NotNullFilter implements Function1 {
    public NotNullFilter(int kind) {
    }

    @Override
    public Object invoke(Object item) {
        return item != null;
    }
}

package unnamed;

import java.util.Objects;

/** Stands in for kotlin.jvm.internal.Intrinsics' equality and lateinit checks. */
public class ObjectEquality {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}

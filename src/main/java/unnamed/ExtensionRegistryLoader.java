package unnamed;

public abstract class ExtensionRegistryLoader {
    /**
     * Null when protobuf is absent; resolved once during class initialization, so callers must
     * check it.
     */
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // The class is optional; it stays null when it is not on the classpath.
        }
        EXTENSION_REGISTRY_CLASS = clazz;
    }
}

package unnamed;

/** Stands in for okio's resource file system over a class loader; nothing reads through it. */
public final class ClassLoaderFileSystem {
    public ClassLoaderFileSystem(ClassLoader classLoader) {
    }
}

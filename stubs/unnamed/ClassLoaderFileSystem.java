package unnamed;

/** Stands in for okio's resource file system: the files that a class loader reaches. */
public final class ClassLoaderFileSystem {
    public final ClassLoader classLoader;

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}

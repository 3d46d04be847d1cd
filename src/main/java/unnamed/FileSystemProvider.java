/*
 * Abstract file operations on FilePath values, with a static default implementation picked when
 * the class loads. The default is an NioFileSystem when java.nio.file.Files can be loaded, and a
 * PlainFileSystem when it cannot.
 */
package unnamed;

import java.util.Objects;

public abstract class FileSystemProvider {
    public static final PlainFileSystem defaultFileSystem;

    static {
        PlainFileSystem fileSystem;
        try {
            Class.forName("java.nio.file.Files");
            fileSystem = new NioFileSystem();
        }
        catch (ClassNotFoundException e) {
            fileSystem = new PlainFileSystem();
        }

        defaultFileSystem = fileSystem;
        String separator = FilePath.SEPARATOR;
        // The temporary-directory property is parsed and a class-loader file system is built here,
        // but neither result is stored.
        PathParser.parse(System.getProperty("java.io.tmpdir"), false);
        new ClassLoaderFileSystem(Objects.requireNonNull(ClassLoaderFileSystem.class.getClassLoader()));
    }

    public abstract void move(FilePath source, FilePath target);

    public abstract void delete(FilePath path);

    public abstract void createDirectory(FilePath path);

    public final boolean exists(FilePath path) {
        path.getClass();
        // A path exists exactly when metadata returns non-null for it; the getClass call before it
        // throws on a null path.
        return this.metadata(path) != null;
    }

    public abstract FileMetadata metadata(FilePath path);

    public abstract FileChannelHandle openSource(FilePath path);

    public abstract FileChannelHandle openSink(FilePath path);

    public abstract ByteSource source(FilePath path);
}

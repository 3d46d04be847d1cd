package unnamed;

/** Stands in for okio's NIO file system: PlainFileSystem's metadata and move serve it. */
public final class NioFileSystem extends PlainFileSystem {
}

package unnamed;

/** Stands in for okio's FileMetadata: what a file system tells of one existing path. */
public final class FileMetadata {
    public final boolean isDirectory;
    public final long size;

    public FileMetadata(boolean isDirectory, long size) {
        this.isDirectory = isDirectory;
        this.size = size;
    }
}

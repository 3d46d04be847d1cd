package unnamed;

/** Stands in for okio's FileMetadata: what a file system tells of one existing path. */
public final class FileMetadata {
    public final boolean isRegularFile;
    public final boolean isDirectory;
    public final long size;
    public final long lastModifiedMillis;

    public FileMetadata(boolean isRegularFile, boolean isDirectory, long size, long lastModifiedMillis) {
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModifiedMillis = lastModifiedMillis;
    }
}

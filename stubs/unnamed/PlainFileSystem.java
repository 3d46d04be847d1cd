/*
 * Each operation is a single java.io call; a failed move's message names only the source, where
 * okio's also names the target.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/** Stands in for okio's system file system on java.io.File. Failures are UncheckedIOExceptions. */
public class PlainFileSystem extends FileSystemProvider {
    static UncheckedIOException failure(String what, FilePath path) {
        return new UncheckedIOException(new IOException("failed to " + what + " " + path));
    }

    @Override
    public void move(FilePath source, FilePath target) {
        if (!source.toFile().renameTo(target.toFile())) {
            throw failure("move", source);
        }
    }

    @Override
    public void delete(FilePath path) {
        File file = path.toFile();
        if (!file.delete() && file.exists()) {
            throw failure("delete", path);
        }
    }

    @Override
    public void createDirectory(FilePath path) {
        File file = path.toFile();
        if (!file.mkdir() && !file.isDirectory()) {
            throw failure("create directory", path);
        }
    }

    @Override
    public FileMetadata metadata(FilePath path) {
        File file = path.toFile();
        return file.exists() ? new FileMetadata(file.isDirectory(), file.length()) : null;
    }

    @Override
    public FileChannelHandle openSource(FilePath path) {
        try {
            return new FileChannelHandle(new RandomAccessFile(path.toFile(), "r").getChannel());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file is created, or emptied when it exists. */
    @Override
    public FileChannelHandle openSink(FilePath path) {
        try {
            return new FileChannelHandle(new FileOutputStream(path.toFile()).getChannel());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the file, as okio's source(path). */
    @Override
    public ByteSource source(FilePath path) {
        try {
            return new ByteSource(new FileInputStream(path.toFile()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

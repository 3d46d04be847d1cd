package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;

/** Stands in for okio's NIO file system: metadata from file attributes, atomic moves. */
public final class NioFileSystem extends PlainFileSystem {
    @Override
    public FileMetadata metadata(FilePath path) {
        try {
            BasicFileAttributes attributes = Files.readAttributes(nio(path), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            return new FileMetadata(attributes.isRegularFile(), attributes.isDirectory(), attributes.size(), attributes.lastModifiedTime().toMillis());
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces the target in one step: a reader sees the old file or the new one, never a part. */
    @Override
    public void move(FilePath source, FilePath target) {
        try {
            Files.move(nio(source), nio(target), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path nio(FilePath path) {
        return Paths.get(path.toString());
    }
}

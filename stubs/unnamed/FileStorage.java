package unnamed;

import com.calnobex.print.Settings;

import java.io.IOException;
import kotlin.jvm.functions.Function0;

/** Stands in for DataStore's okio storage: the settings file, read whole and replaced whole. */
public final class FileStorage {
    private final FileSystemProvider fileSystem;
    private final SettingsSerializer serializer;
    private final Function0 producePath;
    private FilePath path;

    public FileStorage(FileSystemProvider fileSystem, SettingsSerializer serializer, Function0 producePath) {
        this.fileSystem = fileSystem;
        this.serializer = serializer;
        this.producePath = producePath;
    }

    private synchronized FilePath path() {
        if (path == null) {
            path = (FilePath) producePath.invoke();
        }
        return path;
    }

    /** The settings in the file, or the serializer's defaults while there is no file. */
    public Settings read() throws IOException {
        FilePath file = path();
        if (!fileSystem.exists(file)) {
            return serializer.getDefaultValue();
        }
        try (FileChannelHandle handle = fileSystem.openSource(file)) {
            return serializer.readFrom(handle.inputStream());
        }
    }

    /** Writes a scratch file beside the file, then moves it over the file: no reader sees half. */
    public void write(Settings settings) throws IOException {
        FilePath file = path();
        fileSystem.createDirectory(PathUtil.resolve(file, PathParser.parse("..", false), true));
        FilePath scratch = PathParser.parse(file + ".tmp", false);
        try (FileChannelHandle handle = fileSystem.openSink(scratch)) {
            serializer.writeTo(settings, handle.outputStream());
            handle.flush();
        }
        fileSystem.move(scratch, file);
    }
}

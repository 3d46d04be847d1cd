package unnamed;

import com.calnobex.print.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The settings store's serializer: the Settings message is the file's bytes, and the defaults stand
 * while there is no file. The store also takes one as its corruption handler, which has nothing to
 * put in place of a damaged file and lets the read fail.
 */
public final class SettingsSerializer {
    public SettingsSerializer(int kind) {
    }

    public Settings getDefaultValue() {
        return SettingsDefaults.DEFAULT;
    }

    public Settings readFrom(InputStream input) throws IOException {
        return Settings.parseFrom(input);
    }

    public void writeTo(Settings settings, OutputStream output) throws IOException {
        settings.writeTo(output);
    }

    public Settings handleCorruption(IOException error) throws IOException {
        throw error;
    }
}

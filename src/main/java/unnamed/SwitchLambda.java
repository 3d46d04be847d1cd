package unnamed;

import com.calnobex.print.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The settings store's lambdas: kind 29 is its serializer (the Settings message is the file's
 * bytes, the defaults stand while there is no file); kind 25 its corruption handler, which has
 * nothing to put in place of a damaged file and lets the read fail.
 */
public final class SwitchLambda {
    public SwitchLambda(int kind) {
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

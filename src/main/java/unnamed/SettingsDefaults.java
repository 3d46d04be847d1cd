package unnamed;

import com.calnobex.print.Settings;

/** The settings before any are saved: no printers, no default printer. */
public final class SettingsDefaults {
    public static final Settings DEFAULT = Settings.getDefaultInstance();
}

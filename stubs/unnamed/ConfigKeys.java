package unnamed;

/** Stands in for Compose's SemanticsProperties: the keys read here. */
public final class ConfigKeys {
    public static final ConfigKey IS_SHOWING_TEXT = new ConfigKey("IsShowingText");
    public static final ConfigKey ERROR_TEXT = new ConfigKey("ErrorText");

    private ConfigKeys() {
    }
}

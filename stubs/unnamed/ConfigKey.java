package unnamed;

/** Stands in for Compose's SemanticsPropertyKey. */
public final class ConfigKey {
    public ConfigKey(String name) {
    }
}

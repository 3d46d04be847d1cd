package unnamed;

/** Stands in for Compose's SemanticsPropertyKey. */
public final class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }
}

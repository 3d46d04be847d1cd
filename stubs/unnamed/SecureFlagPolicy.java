package unnamed;

/** Stands in for Compose's SecureFlagPolicy. */
public enum SecureFlagPolicy {
    Inherit
}

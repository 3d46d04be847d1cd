package unnamed;

/** Stands in for Compose's SecureFlagPolicy under its lost name. */
public enum w81 {
    Inherit
}

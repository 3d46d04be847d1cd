package unnamed;

/** Stands in for Material's ColorSchemeKeyTokens under its lost name: a colour role of the scheme. */
public final class gj {
    public final int role;

    gj(int role) {
        this.role = role;
    }
}

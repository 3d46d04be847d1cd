package unnamed;

/** Stands in for Material's ColorSchemeKeyTokens: a colour role of the scheme. */
public final class ColorSchemeKeyTokens {
    public final int role;

    ColorSchemeKeyTokens(int role) {
        this.role = role;
    }
}

package unnamed;

/** Stands in for Material's ColorScheme.fromToken. */
public final class ColorSchemes {
    public static long fromToken(ColorPalette scheme, ColorSchemeKeyTokens token) {
        return scheme.role(token.role);
    }
}

package unnamed;

/** Stands in for Material's LocalColorScheme and ColorScheme.fromToken under their lost name. */
public final class hj {
    public static final LocalKey a = PaletteLocals.PALETTE;

    public static long c(fj scheme, gj token) {
        return scheme.role(token.role);
    }
}

package unnamed;

/** Stands in for Material's LocalColorScheme and LocalContentColor (0: the scheme's content colour). */
public final class PaletteLocals {
    static final ColorPalette LIGHT = new ColorPalette(0xFFFFFBFE, 0xFF1C1B1F, 0xFF49454F, 0xFFF3EDF7);
    public static final LocalKey PALETTE = new LocalKey(() -> LIGHT, 0);
    public static final LocalKey CONTENT = new LocalKey(() -> 0L, 0);
}

package unnamed;

/** Stands in for Material's LocalTypography. */
public final class TypographyLocals {
    /**
     * Three fixed styles, unlike Material's fuller default Typography.
     */
    static final TextStyles DEFAULT = new TextStyles(new TextStyleSpec(20, true), new TextStyleSpec(16, false),
            new TextStyleSpec(13, false));
    public static final LocalKey TYPOGRAPHY = new LocalKey(() -> DEFAULT, 0);
}

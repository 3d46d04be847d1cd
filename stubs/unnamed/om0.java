package unnamed;

/** Stands in for Material's MenuDefaults under its lost name: elevation and item padding in dp. */
public final class om0 {
    public static final float a = 3f;
    public static final PanelExtras b = new PanelExtras(12f, 0f, 12f, 0f);
}

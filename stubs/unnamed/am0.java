package unnamed;

/** Stands in for Material's menu tokens under their lost name. */
public final class am0 {
    public static final gj C = new gj(2);
    /** The menu's corner radius in dp. */
    public static final float E = 4f;
}

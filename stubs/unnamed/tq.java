package unnamed;

/** Stands in for Material's menu list item tokens under their lost name: roles and disabled alphas. */
public final class tq {
    public static final gj D = new gj(0);
    public static final gj E = new gj(1);
    public static final gj F = new gj(1);
    public static final gj x = new gj(0);
    public static final float y = 0.38f;
    public static final gj z = new gj(1);
    public static final float A = 0.38f;
    public static final gj B = new gj(1);
    public static final float C = 0.38f;
}

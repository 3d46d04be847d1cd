package unnamed;

/** Stands in for Compose's fillMaxWidth() and fillMaxSize() (foundation). */
public final class SizeModifiers {
    public static final FillElement fillWidth = new FillElement(false);
    public static final FillElement fillSize = new FillElement(true);
}

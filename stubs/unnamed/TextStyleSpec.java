package unnamed;

/** Stands in for Compose's TextStyle: size in sp and weight. */
public final class TextStyleSpec {
    public final float size;
    public final boolean bold;

    public TextStyleSpec(float size, boolean bold) {
        this.size = size;
        this.bold = bold;
    }
}

package unnamed;

/** Stands in for Compose's Placeable (lost name): width f, height g, and where it was placed. */
public class xx0 {
    public final int f;
    public final int g;
    public int x;
    public int y;

    public xx0(int width, int height) {
        this.f = width;
        this.g = height;
    }
}

package unnamed;

/** Stands in for the ripple's colour producer: compute gives the colour (ARGB) to draw with. */
public final class ColorSource {
    public final int color;

    public ColorSource(int color) {
        this.color = color;
    }

    public int compute() {
        return color;
    }
}

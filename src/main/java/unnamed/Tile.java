package unnamed;

/** One rectangle of a bitmap cut into tiles. */
public final class Tile {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Tile(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}

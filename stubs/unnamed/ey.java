package unnamed;

/**
 * Stands in for Material's DropdownMenuPositionProvider under its lost name: offset from the
 * anchor, density, and c told of the bounds found. The stand-in's popup is laid out in the flow
 * under its anchor, so no window position is calculated.
 */
public final class ey {
    public final long a;
    public final ms b;
    public final p c;

    public ey(long offset, ms density, p onPositionCalculated) {
        this.a = offset;
        this.b = density;
        this.c = onPositionCalculated;
    }
}

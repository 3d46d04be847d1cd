package unnamed;

/**
 * Stands in for Material's DropdownMenuPositionProvider under its lost name. The stand-in's popup
 * is laid out in the flow under its anchor, so no position is calculated from what it is given.
 */
public final class ey {
    public ey(long offset, DensityImpl density, p onPositionCalculated) {
    }
}

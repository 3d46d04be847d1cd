package unnamed;

/**
 * Stands in for Material's DropdownMenuPositionProvider. The stand-in's popup is laid
 * out in the flow under its anchor, so no position is calculated from what it is given.
 */
public final class DropdownMenuPositionProvider {
    public DropdownMenuPositionProvider(long offset, DensityImpl density, MenuPositionCallback onPositionCalculated) {
    }
}

package unnamed;

/** Stands in for Compose's Orientation: the axis a gesture or a scroll runs along. */
public enum Axis {
    Vertical,
    Horizontal
}

package unnamed;

/** Stands in for Compose's ScrollState: the scroll offset of the view it is attached to. */
public class ScrollPosition {
    public int value;
    /** The int state holding the offset, as LayoutVisitorAction reads it: here the offset itself. */
    public final ScrollPosition valueState = this;

    public int getIntValue() {
        return value;
    }
}

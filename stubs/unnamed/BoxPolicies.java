package unnamed;

/** Stands in for Compose's Box measure policy (foundation). */
public final class BoxPolicies {
    /** Only BoxNodeSetup.topStart is asked for, where FrameLayout places its children. */
    public static LayoutPolicy measurePolicy(int alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.BOX;
    }
}

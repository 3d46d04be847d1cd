package unnamed;

/** Stands in for Compose's Measurable with its intrinsic sizes; measure is dm0's d. */
public interface MeasurableNode extends dm0 {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    MeasuredSize measure(long constraints);

    Object getParentData();

    @Override
    default xx0 d(long constraints) {
        return measure(constraints);
    }
}

package unnamed;

/** Stands in for Compose's Measurable with its intrinsic sizes. */
public interface MeasurableNode extends Measurable {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    @Override
    MeasuredSize measure(long constraints);

    Object getParentData();
}

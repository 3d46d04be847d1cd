package unnamed;

/**
 * kind picks which enum pair sizeMode and dimension must be: 0 uses WidthOrHeight and MinOrMax, 1
 * the Child types, and anything else the Node types. A mismatch throws ClassCastException in
 * measure. Intrinsic queries pass through to the delegate unchanged for every kind.
 */
public final class IntrinsicMeasureWrapper implements MeasurableNode {
    public final int kind;
    public final MeasurableNode delegate;
    public final Enum sizeMode;
    public final Enum dimension;

    public IntrinsicMeasureWrapper(MeasurableNode delegate, Enum sizeMode, Enum dimension, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override
    public int minIntrinsicWidth(int i) {
        switch (kind) {
            case 0: return delegate.minIntrinsicWidth(i);
            case 1: return delegate.minIntrinsicWidth(i);
            default: return delegate.minIntrinsicWidth(i);
        }
    }

    @Override
    public int maxIntrinsicWidth(int i) {
        switch (kind) {
            case 0: return delegate.maxIntrinsicWidth(i);
            case 1: return delegate.maxIntrinsicWidth(i);
            default: return delegate.maxIntrinsicWidth(i);
        }
    }

    @Override
    public int minIntrinsicHeight(int i) {
        switch (kind) {
            case 0: return delegate.minIntrinsicHeight(i);
            case 1: return delegate.minIntrinsicHeight(i);
            default: return delegate.minIntrinsicHeight(i);
        }
    }

    /**
     * The measured side takes the child's min or max intrinsic size, given the other axis's
     * maximum. The other axis takes its constraint maximum when bounded, otherwise 32767. For
     * example, Width with Max and a bounded maxHeight of 200 gives (child.maxIntrinsicWidth(200),
     * 200). With unbounded height it gives height 32767.
     */
    @Override
    public MeasuredSize measure(long constraintsBits) {
        int kind = this.kind;
        Enum mode = sizeMode;
        Enum side = dimension;
        MeasurableNode child = delegate;
        int loose = 32767;

        switch (kind) {
            case 0: {
                WidthOrHeight measuredSide = (WidthOrHeight) side;
                MinOrMax minOrMax = (MinOrMax) mode;
                MinOrMax max = MinOrMax.Max;
                if (measuredSide == WidthOrHeight.Width) {
                    // Any mode other than Max measures with the min intrinsic.
                    int childW = minOrMax == max
                            ? child.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : child.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : loose;
                    // The third argument is kind, so each branch tags its result with its own
                    // case: 0, 1 or 2.
                    return new FixedSizeResult(childW, constrainedHeight, 0);
                } else {
                    int childH = minOrMax == max
                            ? child.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : child.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : loose;
                    return new FixedSizeResult(constrainedWidth, childH, 0);
                }
            }

            case 1: {
                ChildWidthOrHeight measuredSide = (ChildWidthOrHeight) side;
                ChildMinOrMax minOrMax = (ChildMinOrMax) mode;
                ChildMinOrMax max = ChildMinOrMax.Max;
                if (measuredSide == ChildWidthOrHeight.Width) {
                    int childW = minOrMax == max
                            ? child.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : child.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : loose;
                    return new FixedSizeResult(childW, constrainedHeight, 1);
                } else {
                    int childH = minOrMax == max
                            ? child.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : child.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : loose;
                    return new FixedSizeResult(constrainedWidth, childH, 1);
                }
            }

            default: {
                NodeWidthOrHeight measuredSide = (NodeWidthOrHeight) side;
                NodeMinOrMax minOrMax = (NodeMinOrMax) mode;
                NodeMinOrMax max = NodeMinOrMax.Max;
                if (measuredSide == NodeWidthOrHeight.Width) {
                    int childW = minOrMax == max
                            ? child.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : child.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : loose;
                    return new FixedSizeResult(childW, constrainedHeight, 2);
                } else {
                    int childH = minOrMax == max
                            ? child.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : child.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : loose;
                    return new FixedSizeResult(constrainedWidth, childH, 2);
                }
            }
        }
    }

    @Override
    public int maxIntrinsicHeight(int i) {
        switch (kind) {
            case 0: return delegate.maxIntrinsicHeight(i);
            case 1: return delegate.maxIntrinsicHeight(i);
            default: return delegate.maxIntrinsicHeight(i);
        }
    }

    @Override
    public Object getParentData() {
        switch (kind) {
            case 0: return delegate.getParentData();
            case 1: return delegate.getParentData();
            default: return delegate.getParentData();
        }
    }
}

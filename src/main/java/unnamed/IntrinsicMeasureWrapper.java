/*
 * Wraps a MeasurableNode. Every intrinsic-size query and getParentData goes straight to the
 * delegate, while measure answers with a FixedSizeResult instead of measuring the delegate. In
 * measure, dimension picks which side comes from the delegate's intrinsic size and sizeMode picks
 * min or max. The other side is the constraints' maximum, or 32767 when that side is unbounded.
 * kind only selects which pair of enum types the two Enum fields are cast to and is passed on as
 * the result's third argument, so the computation is the same for every kind.
 */
package unnamed;

public final class IntrinsicMeasureWrapper implements MeasurableNode {
    /**
     * 0 selects WidthOrHeight with MinOrMax, 1 selects ChildWidthOrHeight with ChildMinOrMax, and
     * any other value selects the Node pair. A mismatched enum makes measure throw
     * ClassCastException.
     */
    public final int kind;
    public final MeasurableNode delegate;
    /**
     * Only the Max constant picks the max intrinsic; any other value of the matching enum picks
     * the min.
     */
    public final Enum sizeMode;
    public final Enum dimension;

    public IntrinsicMeasureWrapper(MeasurableNode delegate, Enum sizeMode, Enum dimension, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        // Each branch calls the same delegate method, so these queries never depend on kind.
        switch (kind) {
            case 0: return delegate.minIntrinsicWidth(height);
            case 1: return delegate.minIntrinsicWidth(height);
            default: return delegate.minIntrinsicWidth(height);
        }
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        switch (kind) {
            case 0: return delegate.maxIntrinsicWidth(height);
            case 1: return delegate.maxIntrinsicWidth(height);
            default: return delegate.maxIntrinsicWidth(height);
        }
    }

    @Override
    public int minIntrinsicHeight(int width) {
        switch (kind) {
            case 0: return delegate.minIntrinsicHeight(width);
            case 1: return delegate.minIntrinsicHeight(width);
            default: return delegate.minIntrinsicHeight(width);
        }
    }

    @Override
    public MeasuredSize measure(long constraintsBits) {
        // Size given to the side that is not measured when the constraints leave it unbounded.
        int largeDimension = 32767;

        switch (kind) {
            case 0: {
                WidthOrHeight measuredSide = (WidthOrHeight) dimension;
                MinOrMax minOrMax = (MinOrMax) sizeMode;
                // A width is asked at the constraints' max height. Example: Width, Max, bounded
                // maxHeight 100 and maxIntrinsicWidth(100) = 40 give FixedSizeResult(40, 100, 0);
                // with unbounded height the result is (40, 32767, 0).
                if (measuredSide == WidthOrHeight.Width) {
                    int childW = minOrMax == MinOrMax.Max
                            ? delegate.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : delegate.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(childW, constrainedHeight, 0);
                } else {
                    int childH = minOrMax == MinOrMax.Max
                            ? delegate.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : delegate.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(constrainedWidth, childH, 0);
                }
            }

            case 1: {
                ChildWidthOrHeight measuredSide = (ChildWidthOrHeight) dimension;
                ChildMinOrMax minOrMax = (ChildMinOrMax) sizeMode;
                // Same computation as kind 0, tagging the result with 1.
                if (measuredSide == ChildWidthOrHeight.Width) {
                    int childW = minOrMax == ChildMinOrMax.Max
                            ? delegate.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : delegate.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(childW, constrainedHeight, 1);
                } else {
                    int childH = minOrMax == ChildMinOrMax.Max
                            ? delegate.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : delegate.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(constrainedWidth, childH, 1);
                }
            }

            default: {
                NodeWidthOrHeight measuredSide = (NodeWidthOrHeight) dimension;
                NodeMinOrMax minOrMax = (NodeMinOrMax) sizeMode;
                // Same computation again, tagging the result with 2; reached for every kind other
                // than 0 and 1.
                if (measuredSide == NodeWidthOrHeight.Width) {
                    int childW = minOrMax == NodeMinOrMax.Max
                            ? delegate.maxIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits))
                            : delegate.minIntrinsicWidth(ConstraintBits.maxHeight(constraintsBits));
                    int constrainedHeight = ConstraintBits.hasBoundedHeight(constraintsBits)
                            ? ConstraintBits.maxHeight(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(childW, constrainedHeight, 2);
                } else {
                    int childH = minOrMax == NodeMinOrMax.Max
                            ? delegate.maxIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits))
                            : delegate.minIntrinsicHeight(ConstraintBits.maxWidth(constraintsBits));
                    int constrainedWidth = ConstraintBits.hasBoundedWidth(constraintsBits)
                            ? ConstraintBits.maxWidth(constraintsBits)
                            : largeDimension;
                    return new FixedSizeResult(constrainedWidth, childH, 2);
                }
            }
        }
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        switch (kind) {
            case 0: return delegate.maxIntrinsicHeight(width);
            case 1: return delegate.maxIntrinsicHeight(width);
            default: return delegate.maxIntrinsicHeight(width);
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

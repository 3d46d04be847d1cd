/*
 * Corner size fixed in dp and converted to pixels through the given density, whatever the shape
 * size is.
 */
package unnamed;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        super();
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        return density.toPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DpCornerSize) {
                // Two instances are equal when DpMath.areEqual holds for their sizes.
                return DpMath.areEqual(this.size, ((DpCornerSize) other).size);
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the float's bit pattern, e.g. 1.0f gives 0x3F800000.
        return Float.floatToIntBits(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}

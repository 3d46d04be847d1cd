/*
 * Corner size given as a fixed pixel value, returned unchanged whatever bounds are passed.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PxCornerSize implements BoundsCornerSize {
    public final float size;

    public PxCornerSize(float size) {
        super();
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof PxCornerSize)) {
            return false;
        }

        // Sizes are compared with !=, so a NaN size equals only the same instance.
        if (this.size != ((PxCornerSize) other).size) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array holding the boxed size, which works out to 31 plus the
        // float's own hash.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        return this.size + "px";
    }
}

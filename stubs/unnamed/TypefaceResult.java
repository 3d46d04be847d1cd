package unnamed;

import android.graphics.Typeface;

/** Stands in for androidx.core's typeface result: the typeface with result 0, or no typeface and a failure code. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}

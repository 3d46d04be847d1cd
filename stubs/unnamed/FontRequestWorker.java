package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;
import java.io.File;
import java.util.List;

/**
 * Stands in for androidx.core's font request worker: answers a list of font requests with a
 * typeface in the given style, kept under the caller's key. The typeface is built from the font
 * file of the first FontRequest, which the provider would hand over; a font that can't be read
 * or built gives result -3, the font load failure.
 */
public final class FontRequestWorker {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static TypefaceResult getFontSync(String key, Context context, List requests, int style) {
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            File file = new File(((FontRequest) requests.get(0)).query);
            typeface = file.canRead() ? new Typeface.Builder(file).build() : null;
            if (typeface == null) {
                return new TypefaceResult(-3);
            }
            typeface = Typeface.create(typeface, style);
            cache.put(key, typeface);
        }
        return new TypefaceResult(typeface);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;
import java.util.List;

/**
 * Stands in for androidx.core's font request worker: answers a list of font requests with a
 * typeface in the given style, kept under the caller's key. The typeface is made from the first
 * request's font file (e50); a font that can't be loaded throws, as Typeface does.
 */
public final class k50 {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static j50 b(String key, Context context, List requests, int style) {
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.createFromFile(((e50) requests.get(0)).query), style);
            cache.put(key, typeface);
        }
        return new j50(typeface);
    }
}

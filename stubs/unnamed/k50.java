package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;
import java.io.File;
import java.util.List;

/**
 * Stands in for androidx.core's font request worker: answers a list of font requests with a
 * typeface in the given style, kept under the caller's key. The typeface is built from the font
 * file of the first request (e50), which the provider would hand over; a font that can't be read
 * or built gives result -3, the font load failure.
 */
public final class k50 {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static j50 b(String key, Context context, List requests, int style) {
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            File file = new File(((e50) requests.get(0)).query);
            typeface = file.canRead() ? new Typeface.Builder(file).build() : null;
            if (typeface == null) {
                return new j50(-3);
            }
            typeface = Typeface.create(typeface, style);
            cache.put(key, typeface);
        }
        return new j50(typeface);
    }
}

package unnamed;

import java.util.List;

/** Kotlin's CharSequence.split(vararg delimiters): the parts between the delimiters, empty ones kept. */
public final class StringUtil {
    public static List<String> split(String text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}

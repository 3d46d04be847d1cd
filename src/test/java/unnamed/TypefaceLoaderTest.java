/*
 * Copies a test font from the classpath to a temporary file and runs TypefaceLoader on it. It
 * checks the typeface style for a single request and for a list of requests. It also checks that a
 * request object that is neither gives the code -3, and that null gives a NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Typeface;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceLoaderTest {
    @Test
    public void answersARequestAndGivesTheCodeOfAFailingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The font is copied out because each FontRequest here is given a file path, not a
        // resource stream.
        File font = File.createTempFile("font", ".ttf");
        try (InputStream in = getClass().getResourceAsStream("/fonts/AndroidClock.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // A single FontRequest with BOLD must give a typeface whose style is BOLD.
        TypefaceResult one = (TypefaceResult) new TypefaceLoader("bold", context, new FontRequest(font.getPath()), Typeface.BOLD, 0).call();
        assertEquals(Typeface.BOLD, one.typeface.getStyle());
        List requests = new ArrayList(List.of(new FontRequest(font.getPath())));
        assertEquals(Typeface.ITALIC, ((TypefaceResult) new TypefaceLoader("italic", context, requests, Typeface.ITALIC, 1).call()).typeface.getStyle());
        // A String where a request or a list is expected gives the result code -3 in the
        // TypefaceResult instead of an exception.
        assertEquals(-3, ((TypefaceResult) new TypefaceLoader("none", context, "not a list", 0, 1).call()).result);
        assertThrows(NullPointerException.class, () -> new TypefaceLoader("null", context, null, 0, 0).call());
        font.delete();
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
        File font = File.createTempFile("font", ".ttf");
        try (InputStream in = getClass().getResourceAsStream("/fonts/AndroidClock.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        j50 answer = (j50) new TypefaceLoader("clock", context, new e50(font.getPath()), Typeface.BOLD, 0).call();
        assertEquals(0, answer.result);
        assertNotNull(answer.typeface);
        assertEquals(Typeface.BOLD, answer.typeface.getStyle());
        assertSame(answer.typeface, ((j50) new TypefaceLoader("clock", context, new e50("/no/such.ttf"), 0, 0).call()).typeface);

        List requests = new ArrayList(List.of(new e50(new File(font.getParent(), "missing.ttf").getPath())));
        assertEquals(-3, ((j50) new TypefaceLoader("missing", context, requests, 0, 1).call()).result);
        assertEquals(-3, ((j50) new TypefaceLoader("none", context, "not a list", 0, 1).call()).result);
        font.delete();
    }
}

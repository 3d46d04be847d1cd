package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.ViewStructure;

public abstract class ViewHelper {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace space) {
        // No display metrics are passed; the bitmap is created with alpha.
        return Bitmap.createBitmap(null, width, height, config, true, space);
    }

    public static void setAutofillImportant(ViewModelHolder view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // 129 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD.
        structure.setInputType(129);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;

public abstract class ViewHelper {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace space) {
        // Passes null display metrics, and true requests an alpha channel.
        return Bitmap.createBitmap(null, width, height, config, true, space);
    }

    public static void setAutofillImportant(AndroidComposeView view) {
        // Marks the view as important for autofill.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // Text class with the password variation, so the structure reports a password field.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}

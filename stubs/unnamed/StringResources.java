package unnamed;

import android.content.res.Resources;

/** Stands in for Compose's stringResource (ui). */
public final class StringResources {
    public static String get(int id, UiComposer composer) {
        return ((Resources) composer.consume(AndroidLocals.RESOURCES)).getString(id);
    }
}

package unnamed;

import android.content.Context;

/**
 * Stands in for Compose's Composer as ContentRenderer uses it: a UiComposer that also keeps the
 * composite key hash it is given.
 */
public class CompositionWriter extends UiComposer {
    public long keyHash;

    public CompositionWriter(Context context, LocalsMap locals) {
        super(context, locals);
    }

    @Override
    void setHash(long hash) {
        super.setHash(hash);
        keyHash = hash;
    }
}

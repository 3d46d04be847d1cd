package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's recompose scope under its lost name: d is the lambda that composes its
 * group again when a state read in it is set.
 */
public final class r21 {
    public Function2 d;
    final UiComposer composer;
    final UiComposer.Group group;
    boolean used;

    r21(UiComposer composer, UiComposer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    public void invalidate() {
        composer.invalidate(this);
    }
}

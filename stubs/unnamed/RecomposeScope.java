package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's recompose scope: block is the lambda that composes its
 * group again when a state read in it is set.
 */
public final class RecomposeScope {
    public Function2 block;
    final UiComposer composer;
    final UiComposer.Group group;
    boolean used;

    RecomposeScope(UiComposer composer, UiComposer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    public void invalidate() {
        composer.invalidate(this);
    }
}

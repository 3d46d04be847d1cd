package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's ComposableLambda: runs its block in a restart group, so that a state
 * read in the block composes the block again.
 */
public class ContentLambda implements ComposableContent {
    public final int key;
    Function2 block;

    public ContentLambda(int key, Function2 block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startRestartGroup(key);
        Object result = block.invoke(c, changed);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = this;
        }
        return result;
    }
}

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
        UiComposer ui = (UiComposer) composer;
        ui.startRestartGroup(key);
        Object result = block.invoke(ui, changed);
        RecomposeScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.block = this;
        }
        return result;
    }
}

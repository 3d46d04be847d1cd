/*
 * Composable body that runs with a composer and change flags, and either skips its group or emits
 * one reusable box layout node. A StateUpdater bound to sizeState is built once and kept in the
 * composer's remembered slot, so later recompositions reuse the same size listener. The node is
 * created while inserting and reused otherwise, and is then filled with policy, locals, key hash
 * and modifier before content and the back handler run as its children.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders a popup's layout node, whose modifier carries a remembered listener that stores its
 * size, followed by the content and the back handler with its action.
 */
public final class ContentRenderer implements Function2 {
    public final UiModifier baseModifier;
    public final ObservableState sizeState;
    public final ContentLambda content;
    public final PopupBackHandler backHandler;
    public final Function0 onBack;

    public ContentRenderer(UiModifier baseModifier, ObservableState sizeState, ContentLambda content, PopupBackHandler backHandler, Function0 onBack) {
        super();
        this.baseModifier = baseModifier;
        this.sizeState = sizeState;
        this.content = content;
        this.backHandler = backHandler;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        CompositionWriter composer = (CompositionWriter) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed is passed on as is; the second argument is false only when the low two
        // bits equal 2, e.g. changed = 6 gives 6 & 3 = 2, and shouldExecute then decides whether
        // to skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, so the updater is built only on
            // first composition and stored for later passes.
            if (remembered == ComposerConstants.EMPTY) {
                remembered = new StateUpdater(this.sizeState, 2);
                composer.updateRememberedValue(remembered);
            }

            UiModifier modifier = ModifierOps.withListener(this.baseModifier, (Function1) remembered);
            LayoutPolicy policy = BoxPolicies.measurePolicy(BoxNodeSetup.topStart, true);
            long keyHash = composer.keyHash;
            // Folds the 64-bit key hash into an int by XOR of its high and low halves, e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierOps.materialize(composer, modifier);
            NodeFactories.DEFAULT.getClass();
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; during recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }

            // Policy, locals and key hash are set before the modifier, and all of them before the
            // children are emitted inside startReusableNode and end.
            NodeUpdater.set(BoxNodeSetup.setPolicy, composer, policy);
            NodeUpdater.set(BoxNodeSetup.setLocals, composer, locals);
            NodeUpdater.set(BoxNodeSetup.setKeyHash, composer, Integer.valueOf(hash));
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(BoxNodeSetup.setModifier, composer, materialized);
            this.content.invoke(composer, Integer.valueOf(0));
            this.backHandler.render(this.onBack, composer, 6);
            // Closes the node group opened at startReusableNode, after both children have been
            // emitted.
            composer.end(true);
        }
        else {
            // When skipping, the previously emitted node and its children stay as they are.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

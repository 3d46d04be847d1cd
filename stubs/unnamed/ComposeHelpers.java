package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's top-level helper functions (runtime, ui, foundation) that the app's
 * code calls.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Runs the block for the node (the reads it makes are not observed in this stand-in). */
    public static void observeReads(ModifierNodeBase node, Function0 block) {
        block.invoke();
    }

    /** Drops one observer of a value; the value's entry goes once no observer is left. */
    public static void removeValue(TrackedSet set, Object value, Object observer) {
        java.util.Set<Object> observers = set.map.get(value);
        if (observers != null && observers.remove(observer) && observers.isEmpty()) {
            set.map.remove(value);
        }
    }

    // The settings screen's members: composable lambdas, modifiers, Button, and the app's
    // button contents.

    /** Compose's composableLambda: the lambda is kept in a slot, its block replaced each time. */
    public static ContentLambda composableLambda(int key, Function2 block, UiComposer composer) {
        composer.startReplaceGroup(key);
        Object lambda = composer.rememberedValue();
        if (lambda == ComposerConstants.EMPTY) {
            lambda = new ContentLambda(key, block);
            composer.updateRememberedValue(lambda);
        }
        ((ContentLambda) lambda).block = block;
        composer.end(false);
        return (ContentLambda) lambda;
    }

    /** Modifier.then(element) on the empty modifier. */
    public static UiModifier toModifier(UiModifier element) {
        return EmptyModifier.INSTANCE.then(element);
    }

    /** padding(horizontal, vertical) in dp; defaults bit 1 leaves vertical at 0. */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float verticalPadding = (defaults & 2) != 0 ? 0f : vertical;
        return modifier.then(UiModifier.of((node, view) -> view.setPadding(UiModifier.px(view, horizontal),
                UiModifier.px(view, verticalPadding), UiModifier.px(view, horizontal), UiModifier.px(view, verticalPadding))));
    }

    /** clickable(enabled, role, onClick); defaults bit 0 leaves it enabled. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, Object role, Function0 onClick, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        return modifier.then(UiModifier.of((node, view) -> {
            view.setOnClickListener(isEnabled ? v -> onClick.invoke() : null);
            view.setClickable(isEnabled);
        }));
    }

    /** Material's Button: an android.widget.Button showing the text of its content; defaults bit 2 enables it. */
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, ContentLambda content, UiComposer composer, int changed, int defaults) {
        android.widget.Button button = composer.startView(-1031, android.widget.Button::new);
        button.setEnabled((defaults & 4) != 0 || enabled);
        button.setOnClickListener(v -> onClick.invoke());
        composer.node().modifier = modifier;
        content.invoke(composer, 0);
        composer.end(true);
    }

    public static final ContentLambda enableBluetoothButtonContent = buttonText(com.calnobex.print.R.string.enable_bluetooth);
    public static final ContentLambda permissionButtonContent = buttonText(com.calnobex.print.R.string.grant_bluetooth_permission);
    public static final ContentLambda addBluetoothPrinterButtonContent = buttonText(com.calnobex.print.R.string.add_bluetooth_printer);
    public static final ContentLambda addNetworkPrinterButtonContent = buttonText(com.calnobex.print.R.string.add_network_printer);

    private static ContentLambda buttonText(int id) {
        return new ContentLambda(id, (composer, changed) -> {
            UiComposer ui = (UiComposer) composer;
            TextComponent.text(StringResources.get(id, ui), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    ((TextStyles) ui.consume(TypographyLocals.TYPOGRAPHY)).body, ui, 0, 131070);
            return Unit.INSTANCE;
        });
    }
}

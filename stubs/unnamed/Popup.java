package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's Popup, plain: the content is composed in a box in
 * the flow, where back dismisses it when the properties say so.
 */
public final class Popup {
    public static void show(DropdownMenuPositionProvider provider, Function0 onDismiss, PopupProperties properties,
            ContentLambda content, UiComposer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1027);
        Object size = composer.rememberedValue();
        if (size == ComposerConstants.EMPTY) {
            size = new MutableValueState(0L);
            composer.updateRememberedValue(size);
        }
        new ContentRenderer(EmptyModifier.INSTANCE, (ObservableState) size, content, PopupBackHandler.BACK,
                properties.dismissOnBackPress ? onDismiss : null).invoke(composer, 0);
        composer.end(false);
    }
}

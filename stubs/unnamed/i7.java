package unnamed;

/**
 * Stands in for Compose's Popup under its lost name, plain: the content is composed in a box in
 * the flow, where back dismisses it when the properties say so.
 */
public final class i7 {
    public static void a(ey provider, c60 onDismiss, wz0 properties, ContentLambda content, UiComposer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1027);
        Object size = composer.rememberedValue();
        if (size == ComposerConstants.EMPTY) {
            size = States.mutableStateOf(0L);
            composer.updateRememberedValue(size);
        }
        new ContentRenderer(EmptyModifier.INSTANCE, (ObservableState) size, content, ContentSlot.BACK,
                properties.dismissOnBackPress ? onDismiss : null).invoke(composer, 0);
        composer.end(false);
    }
}

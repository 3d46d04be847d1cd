package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's Popup under its lost name, plain: the content is composed in a box in
 * the flow, where back dismisses it when the properties say so.
 */
public final class i7 {
    public static void a(ey provider, Function0 onDismiss, wz0 properties, vk content, j70 composer, int changed,
            int defaults) {
        composer.W(-1027);
        Object size = composer.L();
        if (size == nl.a) {
            size = ev.A(0L);
            composer.f0(size);
        }
        new ContentRenderer(EmptyModifier.INSTANCE, (ObservableState) size, content, ContentSlot.BACK,
                properties.dismissOnBackPress ? onDismiss : null).invoke(composer, 0);
        composer.q(false);
    }
}

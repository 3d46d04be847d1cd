package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Material's menu tokens and Compose's composableLambda under their lost name. */
public final class am0 {
    public static final gj C = new gj(2);
    /** The menu's corner radius in dp. */
    public static final float E = 4f;

    public static vk y(int key, Function2 block, j70 composer) {
        return ComposeHelpers.composableLambda(key, block, composer);
    }
}

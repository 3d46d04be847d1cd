package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's ComposableLambda under its lost name; what composableLambda makes. */
public final class vk extends ContentLambda implements PanelModel {
    public vk(int key, Function2 block) {
        super(key, block);
    }
}

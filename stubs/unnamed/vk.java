package unnamed;

/** Stands in for Compose's ComposableLambda under its lost name; what composableLambda makes. */
public final class vk extends ContentLambda implements PanelModel {
    public vk(int key, Action2 block) {
        super(key, block);
    }
}

package unnamed;

/** Stands in for Compose's ModifierNodeElement: it creates its node, or updates the one it made before. */
public abstract class ModifierElement {
    public abstract ModifierNodeBase create();

    public abstract void update(ModifierNodeBase node);
}

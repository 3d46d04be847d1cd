package unnamed;

/** Stands in for Compose's Modifier.Node: whether it is attached, and its draw and semantics invalidations. */
public class ModifierNodeBase {
    public boolean attached;
    public int drawInvalidations;
    public int semanticsInvalidations;
}
